import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import br.ufsc.inf.leobr.servidor.Servidor;

/**
 * O servidor stand-in numa porta livre e as janelas ligadas a ele, como o programa as liga. Tudo o
 * que mexe nas janelas roda na thread do Swing.
 */
class Mesa implements AutoCloseable {
    final Servidor servidor;
    private final List<JanelaDeTeste> janelas = new ArrayList<>();
    private final List<Throwable> falhas = new CopyOnWriteArrayList<>();

    Mesa() throws IOException {
        servidor = new Servidor(0);
        new Thread(servidor::atender).start();
        Thread.setDefaultUncaughtExceptionHandler((thread, falha) -> falhas.add(falha));
    }

    /** Abre a janela sem conectar. */
    JanelaDeTeste janela(String nome, String endereco) {
        JanelaDeTeste janela = new JanelaDeTeste(nome, endereco);
        naEdt(janela::iniciar);
        janelas.add(janela);
        return janela;
    }

    /** Abre a janela e escolhe Conectar, com o endereco deste servidor. */
    JanelaDeTeste conectada(String nome) {
        JanelaDeTeste janela = janela(nome, "localhost:" + servidor.getPorta());
        naEdt(janela.jogavel::conectar);
        return janela;
    }

    /** thanos escolhe Iniciar Nova Partida; volta quando o estado dele chegou ao heroi. */
    void iniciarPartida(JanelaDeTeste thanos, JanelaDeTeste heroi) {
        CampoBatalha anterior = heroi.campoBatalha;
        naEdt(thanos.jogavel::iniciarPartida);
        esperar(() -> heroi.campoBatalha != anterior && heroi.campoBatalha.estado != null);
    }

    /**
     * Deixa na mao do jogador as cartas com estes nomes, tiradas do monte; as que estavam na mao
     * voltam ao monte.
     */
    static void segurar(Jogador jogador, String... nomes) {
        LinkedList<Carta> monte = jogador.getBaralho().getCartas();
        monte.addAll(jogador.getCartasNaMao());
        jogador.getCartasNaMao().clear();
        for (String nome : nomes) {
            Carta carta = monte.stream().filter(c -> c.getNome().equals(nome)).findFirst().orElseThrow();
            monte.remove(carta);
            jogador.getCartasNaMao().add(carta);
        }
    }

    static void naEdt(Runnable acao) {
        try {
            SwingUtilities.invokeAndWait(acao);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException falha) {
                throw falha;
            }
            if (e.getCause() instanceof Error falha) {
                throw falha;
            }
            throw new AssertionError(e.getCause());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void esperar(BooleanSupplier condicao) {
        boolean[] pronto = {false};
        for (int i = 0; i < 500 && !pronto[0]; i++) {
            naEdt(() -> pronto[0] = condicao.getAsBoolean());
            if (!pronto[0]) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        if (!pronto[0]) {
            throw new AssertionError("a condicao nao chegou em 10 s");
        }
    }

    /** Desconecta as janelas, fecha tudo e falha se alguma thread lancou uma excecao. */
    @Override
    public void close() throws IOException {
        for (JanelaDeTeste janela : janelas) {
            naEdt(janela.jogavel.ngames::desconectar);
        }
        servidor.fechar();
        naEdt(() -> {
            for (Frame frame : Frame.getFrames()) {
                frame.dispose();
            }
        });
        assertEquals(List.of(), falhas);
    }
}
