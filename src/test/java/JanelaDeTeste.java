import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A janela do jogo com os dialogos respondidos pelo teste: guarda os avisos e responde, em ordem,
 * as escolhas postas em respostas.
 */
class JanelaDeTeste extends GUI {
    final List<String> avisos = new CopyOnWriteArrayList<>();
    final Deque<Object> respostas = new ArrayDeque<>();
    private final String nome;
    String endereco;

    JanelaDeTeste(String nome, String endereco) {
        this.nome = nome;
        this.endereco = endereco;
    }

    @Override
    public void notificar(String mensagem) {
        avisos.add(mensagem);
    }

    @Override
    public String obterNomeJogador() {
        return nome;
    }

    @Override
    public String obterEnderecoServidor() {
        return endereco;
    }

    @Override
    public int escolherCarta(String texto) {
        return (Integer) respostas.remove();
    }

    @Override
    public String escolherCartaString(String texto) {
        return (String) respostas.remove();
    }

    @Override
    public boolean escolheLutar() {
        return (Boolean) respostas.remove();
    }
}
