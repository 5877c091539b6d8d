import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Conectar, Desconectar e Iniciar Nova Partida entre duas janelas, pelo servidor stand-in. */
class RedeTest {
    private Mesa mesa;

    @BeforeEach
    void abrir() throws IOException {
        mesa = new Mesa();
    }

    @AfterEach
    void fechar() throws IOException {
        mesa.close();
    }

    @Test
    void iniciarPartidaChegaAosDoisLadosNasPosicoes1e2() {
        JanelaDeTeste ana = mesa.conectada("Ana");
        JanelaDeTeste bruno = mesa.conectada("Bruno");
        assertEquals(List.of("Conectado ao servidor como Ana"), ana.avisos);

        mesa.iniciarPartida(ana, bruno);

        // Ana pediu a partida: e o Thanos, distribui e joga primeiro
        assertEquals(1, ana.campoBatalha.posicao);
        assertTrue(ana.campoBatalha.estado.turno);
        assertEquals(List.of("Bruno"), ana.jogavel.getJogadores());
        assertEquals(2, bruno.campoBatalha.posicao);
        assertEquals("Ana", bruno.jogavel.getNomeJogador(false));
        // o heroi comeca sem estado e mostra o do Thanos quando ele chega (Mesa.close ve se
        // alguma excecao escapou)
        EstadoJogo estado = bruno.campoBatalha.estado;
        assertEquals(3, estado.jogadorThanos.getCartasNaMao().size());
        assertEquals(2, estado.jogadorHeroi.getCartasNaMao().size());
        // a bandeira de cada carta diz de que baralho ela vem
        assertTrue(estado.jogadorThanos.getCartasNaMao().stream().allMatch(Carta::isClasseThanosOuHeroi));
        assertTrue(estado.jogadorHeroi.getCartasNaMao().stream().noneMatch(Carta::isClasseThanosOuHeroi));
        assertTrue(estado.turno);
    }

    @Test
    void jogadorQueSaiEncerraAPartidaDoOutro() {
        JanelaDeTeste ana = mesa.conectada("Ana");
        JanelaDeTeste bruno = mesa.conectada("Bruno");
        mesa.iniciarPartida(ana, bruno);

        Mesa.naEdt(bruno.jogavel::desconectar);

        Mesa.esperar(() -> ana.avisos.contains("Partida encerrada"));
        assertTrue(bruno.avisos.contains("Voce esta desconectado"));
        assertEquals(0, ana.campoBatalha.estado.jogadorThanos.getCartasNaMao().size());
        assertEquals(0, ana.campoBatalha.estado.jogadorHeroi.getCartasNaMao().size());
    }

    @Test
    void avisosDeConexao() throws IOException {
        JanelaDeTeste sozinho = mesa.janela("Caio", "localhost:" + mesa.servidor.getPorta());
        Mesa.naEdt(sozinho.jogavel::desconectar);
        Mesa.naEdt(sozinho.jogavel::iniciarPartida);
        assertEquals(List.of("Voce nao esta conectado", "Voce nao esta conectado"), sozinho.avisos);

        JanelaDeTeste ana = mesa.conectada("Ana");
        Mesa.naEdt(ana.jogavel::conectar);
        assertEquals("Você está conectado", ana.avisos.get(1));

        int portaFechada;
        try (ServerSocket livre = new ServerSocket(0)) {
            portaFechada = livre.getLocalPort();
        }
        JanelaDeTeste semServidor = mesa.janela("Davi", "localhost:" + portaFechada);
        Mesa.naEdt(semServidor.jogavel::conectar);
        assertTrue(semServidor.avisos.get(0).startsWith("Falha ao conectar em localhost:" + portaFechada));
        // a conexao que falhou nao conta: Desconectar nao tem o que fazer e Conectar tenta de novo
        Mesa.naEdt(semServidor.jogavel::desconectar);
        assertEquals("Voce nao esta conectado", semServidor.avisos.get(1));
        semServidor.endereco = "localhost:" + mesa.servidor.getPorta();
        Mesa.naEdt(semServidor.jogavel::conectar);
        assertEquals("Conectado ao servidor como Davi", semServidor.avisos.get(2));
    }
}
