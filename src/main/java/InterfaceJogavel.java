import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class InterfaceJogavel {  /* classe que administra as jogadas dos jogadores e
e se comunica com ionterface grafica*/
	public GUI gui;
	/**
	 * Created per interface and given this object back, so it can call receberJogada and
	 * iniciarNovaPartida.
	 */
	public NetGames ngames;
	public CampoBatalha partida;

	public InterfaceJogavel(GUI inicioGUI) { /* comunicacao entre InterfaceJogador e GUI, criando
	o objeto NetGames*/

		this.gui = inicioGUI;
		this.ngames = new NetGames();
		ngames.definirInterfaceJogador(this);
	}

	/***********************************************************************************
	 * METODOS INVOCADOS PELA GUI PARA SOLICITACOES DE ACOES DO USUARIO
	 ***********************************************************************************/
	// Usado para conectar em um jogo online passando por um Servidor
	public void conectar() {
			if(!ngames.informarConectado()) {
				String jogador = gui.obterNomeJogador();
				String servidor = gui.obterEnderecoServidor();
				gui.notificar(ngames.conectar(servidor, jogador));
			}else {
				gui.notificar("Você está conectado");
			}
		
	}

	// Usado para desconectar da partida
	public boolean desconectar() {
		boolean atualizarInterface = false;
		if (ngames.informarConectado()) {
			if (atualizarInterface) {
				ngames.encerrarPartida();
			}
			ngames.desconectar();
			gui.notificar("Voce esta desconectado");
			ngames.changeConectado(false);
		}else {
			gui.notificar("Voce nao esta conectado");
		}
		return atualizarInterface;
	}

	// Usado para iniciar uma partida
	public boolean iniciarPartida() {
		boolean atualizarInterface = false;
		if (ngames.informarConectado()) {
			ngames.iniciarPartida();
			gui.notificar("Você iniciou uma partida");
		} else {
			gui.notificar("Voce nao esta conectado");
		}

		return atualizarInterface;
	}

	/* Usado para enviar uma jogada para o oponente */
	public void enviarJogada(EstadoJogo estado) { // convertendo obj estado para serializado
        // The whole EstadoJogo graph is serialized, so everything it reaches must be Serializable.
        ByteArrayOutputStream estadoStream = new ByteArrayOutputStream();
        try {
        ObjectOutputStream out = new ObjectOutputStream(estadoStream);
        out.writeObject(estado);
        // Closing flushes the object stream's buffer. Reading the bytes before that could yield a
        // truncated state.
        out.close();
		Lance jogada = new Lance(estadoStream.toByteArray()); // instanciando um lance de jogada
        ngames.enviarJogada(jogada);
        estadoStream.close();
        } catch(IOException e) {
        	e.printStackTrace();
       }
	}

	/*
	 * Usado para receber uma jogada do oponente.
	 */
	public void receberJogada(Lance lance) {// conversao de array para obj estado usando lib object
		EstadoJogo estadoAtual = null;
		try {
		ByteArrayInputStream recebe = new ByteArrayInputStream(lance.getEstadoJogo());
		ObjectInputStream in = new ObjectInputStream(recebe);
		// The filter is installed before readObject so every class in the incoming stream is
		// checked.
		in.setObjectInputFilter(InterfaceJogavel::filtrarClasses);
		estadoAtual = (EstadoJogo) in.readObject();
		in.close();
		recebe.close();
		} catch(IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// If reading failed, estadoAtual is still null here when it is passed on.
		partida.receberEstado(estadoAtual);
		// The screen is refreshed only while the match is not over.
		if (!partida.fim) {
			gui.exibirEstado();
		}
		
	}

	// aceita apenas as classes do jogo, de java.lang, de java.util e ImageIcon
	private static ObjectInputFilter.Status filtrarClasses(ObjectInputFilter.FilterInfo info) {
		Class<?> classe = info.serialClass();
		// A null class means a check of depth, references or array length rather than of a class.
		// UNDECIDED leaves it to other limits.
		if (classe == null) {
			return ObjectInputFilter.Status.UNDECIDED;
		}
		// Arrays are judged by their element type, so String[][] is judged as String.
		while (classe.isArray()) {
			classe = classe.getComponentType();
		}
		if (classe.isPrimitive()) {
			return ObjectInputFilter.Status.ALLOWED;
		}
		String nome = classe.getName();
		int ponto = nome.lastIndexOf('.');
		// No dot means the default package, where the game classes live. For java.lang and
		// java.util, the last dot must end the package name: "java.util.LinkedList" has its dot at
		// 9 and is allowed, while "java.util.concurrent.X" has it at 20 and is rejected.
		if (ponto < 0
				|| (nome.startsWith("java.lang.") && ponto == "java.lang".length())
				|| (nome.startsWith("java.util.") && ponto == "java.util".length())
				|| nome.equals("javax.swing.ImageIcon")
				|| nome.startsWith("javax.swing.ImageIcon$")) {
			return ObjectInputFilter.Status.ALLOWED;
		}
		return ObjectInputFilter.Status.REJECTED;
	}

	public void realizarAcao(Carta carta, boolean isThanos) {
		partida.realizarCarta(carta, isThanos);
		
	}

	public EstadoJogo informarEstado() {
		return partida.informarEstado();
		
	}

	/* Notifica a interface que uma nova partida foi iniciada. */
	public void iniciarNovaPartida(Integer posicao, boolean turno) {
		partida = new CampoBatalha(true, gui,turno, posicao);
		// Assigned before exibirEstado, which reads gui.campoBatalha.
		gui.campoBatalha = partida;
		// The hero's side has no state until Thanos's first one arrives in receberJogada.
		if (turno) {
			gui.exibirEstado();
		}
	}

	/*
	 * Notifica a interface que a partida foi encerrada.
	 */
	public void encerrarPartida() {
		// "Ninguém" is passed as the winner. The screen is redrawn only when this returns false.
		boolean estadoPartida = partida.finalizarPartida("Ninguém");

		gui.notificar("Partida encerrada");
		if (estadoPartida == false) {
			gui.exibirEstado();
		}
	}

	/**
	 * true gives the local player's name, and false the first name in the NetGames list.
	 */
	public String getNomeJogador(boolean turno) {
		if (turno == true) {
			return ngames.getPlayerName();
		}else {
			return ngames.getJogadores().get(0);
		}		
	}

	public List<String> getJogadores() { // lista dos nomes dos jogadores
		return ngames.getJogadores();
	}
}
