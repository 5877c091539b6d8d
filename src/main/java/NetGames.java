import java.io.IOException;
import java.util.List;

import javax.swing.SwingUtilities;

import br.ufsc.inf.leobr.cliente.Cliente;
import br.ufsc.inf.leobr.cliente.Mensagem;

/* Adaptador entre InterfaceJogavel e o framework NetGames: leva os pedidos do jogador ao servidor
e devolve a InterfaceJogavel os avisos dele */
public class NetGames {
	private InterfaceJogavel jogavel;
	private Cliente cliente;
	private boolean conectado;
	private String nomeJogador;
	private List<String> jogadores = List.of(); // os outros jogadores, o oponente primeiro

	public void definirInterfaceJogador(InterfaceJogavel jogavel) {
		this.jogavel = jogavel;
	}

	public boolean informarConectado() {
		return conectado;
	}

	public void changeConectado(boolean conectado) {
		this.conectado = conectado;
	}

	// servidor e "host" ou "host:porta"; devolve o texto que a janela mostra
	public String conectar(String servidor, String jogador) {
		try {
			cliente = new Cliente(this::receber);
			String resposta = cliente.conectar(servidor, jogador);
			nomeJogador = jogador;
			conectado = true;
			return resposta;
		} catch (Exception e) {
			cliente = null;
			return "Falha ao conectar em " + servidor + ": " + e;
		}
	}

	public void desconectar() {
		try {
			if (cliente != null) {
				cliente.desconectar();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		cliente = null;
	}

	public void iniciarPartida() {
		enviar(new Mensagem("iniciar", null, 0, null));
	}

	public void encerrarPartida() {
		enviar(new Mensagem("encerrar", null, 0, null));
	}

	public void enviarJogada(Lance lance) {
		enviar(new Mensagem("jogada", null, 0, lance));
	}

	private void enviar(Mensagem mensagem) {
		try {
			if (cliente != null) {
				cliente.enviar(mensagem);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Os avisos do servidor chegam na thread do Cliente e sao tratados na thread do Swing, em ordem
	private void receber(Mensagem mensagem) {
		SwingUtilities.invokeLater(() -> {
			switch (mensagem.tipo()) {
			case "partida":
				jogadores = List.of(mensagem.texto());
				// A posicao 1 e o Thanos, que distribui e joga primeiro
				jogavel.iniciarNovaPartida(mensagem.posicao(), mensagem.posicao() == 1);
				break;
			case "jogada":
				jogavel.receberJogada((Lance) mensagem.jogada());
				break;
			case "encerrada":
				jogavel.encerrarPartida();
				break;
			default:
				jogavel.gui.notificar(mensagem.texto());
			}
		});
	}

	public String getPlayerName() {
		return nomeJogador;
	}

	public List<String> getJogadores() {
		return jogadores;
	}
}
