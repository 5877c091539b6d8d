/*
 * Builds and refreshes the game's Swing window for the two sides, the hero on the left and Thanos
 * on the right. iniciar must run first, because it creates the static widgets and the
 * InterfaceJogavel that the menu items call for connecting and starting a match. Once
 * InterfaceJogavel.iniciarNovaPartida has set campoBatalha, exibirEstado reads the current
 * EstadoJogo and pushes life, power chips, hand contents, whose turn it is and the last played
 * card into the widgets. The confirm buttons send the card picked in a combo back through
 * pegarSelecao to campoBatalha.realizarCarta, and esvaziar resets the view when a match ends.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * iniciar builds and shows a separate JFrame, so the window the player sees is that frame, not
 * this instance.
 */
class GUI extends JFrame{ //Classe que controla a view inteiriar com os jogadores
	/**
	 * Null until InterfaceJogavel.iniciarNovaPartida assigns it, so pegarSelecao and exibirEstado
	 * rely on a match having started.
	 */
	public CampoBatalha campoBatalha;
	public InterfaceJogavel jogavel; //Instancia de InterfaceJogavel contrada dentro de GUI

	/**
	 * All widget setup happens in iniciar, so the static widgets stay null until it runs.
	 */
	public GUI() {//Construtor vazio

	}
	private static String heroi="Heroi";
	private static String thanos="Thanos";
	/**
	 * Widgets are static, so every GUI instance shares and overwrites the same labels, combos and
	 * buttons.
	 */
	private static JLabel heroiTitle;
	private static JLabel thanosTitle;
	private static JLabel turn;
	/**
	 * Only used for the initial label text; later totals arrive through the moeda argument of
	 * alteraFicha.
	 */
	int moedasThanos = 0;
	int moedasHeroi = 0;
	ImageIcon imgCartaHeroi;
	ImageIcon imgCartaThanos;
	Object[] itens;
	JLabel cartaHeroi;
	JLabel cartaThanos;
	static JComboBox<String> heroiCombo;
	static JComboBox<String> thanosCombo;
	static JLabel powerAmountThanos;
	static JLabel powerAmountHeroi;
	static JLabel lifeHero;
	static JLabel lifeThanos;
	static JButton thanosStones;
	static JButton cartasSelecaoHeroi;
	static JButton cartasSelecaoThanos;
	/**
	 * Names of gems taken so far, filled by exibirEstado and emptied only by esvaziar.
	 */
	static ArrayList<String> joias= new ArrayList<String>();

	//no swing, todos os widgets sao instancias de uma subclasse de JCOmponent
	private static final long serialVersionUID = 1L;


	public void iniciar() { //Metodo que chama cria toda a GUI e liga aos eventlisteners
        this.jogavel= new InterfaceJogavel(this);

        JFrame frame = new JFrame("Love Letter Marvel Edition"); //Instancia de frame, inicia o painel e seus widgets
        JPanel panel = new JPanel();
        frame.getContentPane();

		heroiTitle=  new JLabel(heroi);
		heroiTitle.setForeground(Color.BLUE);
		heroiTitle.setBounds(40, 27, 100, 17);

		turn = new JLabel("Vez de ");
		turn.setForeground(Color.RED);
		turn.setBounds(314, 27, 152, 17);

		thanosTitle= new JLabel(thanos);
		thanosTitle.setForeground(Color.MAGENTA);
		thanosTitle.setBounds(650, 27, 100, 17);

		powerAmountThanos= new JLabel("Total de fichas de poder: "+moedasThanos);
		powerAmountThanos.setBounds(630, 725, 166, 17);

		powerAmountHeroi= new JLabel("Total de fichas de poder: "+moedasHeroi);
		powerAmountHeroi.setBounds(20, 725, 166, 17);

		lifeHero = new JLabel("Ponto de vida: 20");
		lifeHero.setBounds(35, 71, 126, 17);


		lifeThanos = new JLabel("Pontos de vida: 20");
		lifeThanos.setBounds(603, 71, 158, 17);

		cartaHeroi = new JLabel("");
		imgCartaHeroi= new ImageIcon("");
		cartaHeroi.setIcon(imgCartaHeroi);
		cartaHeroi.setBounds(304,400,190,266);

		cartaThanos = new JLabel("");
		imgCartaThanos = new ImageIcon("");
		cartaThanos.setIcon(imgCartaThanos);
		cartaThanos.setBounds(298,70, 196, 272);

		JLabel poderThanos = new JLabel("");
		// A plain filename is resolved against the working directory, so the image shows only when
		// the program starts from the folder holding Imagens.
		ImageIcon imgMoedas= new ImageIcon("Imagens/moedas.png");
		poderThanos.setIcon(imgMoedas);
		poderThanos.setBounds(606, 506, 173, 169);


		JLabel thanosSide = new JLabel("Thanos:");
		thanosSide.setForeground(Color.MAGENTA);
		thanosSide.setBounds(520, 70, 70, 17);

		JLabel heroiSide = new JLabel("Heroi:");
		heroiSide.setForeground(Color.BLUE);
		heroiSide.setBounds(180, 380, 70, 17);

		JSeparator s = new JSeparator(); //Divisores
		s.setOrientation(SwingConstants.VERTICAL);
		s.setBounds(166,0,100,800);

		JSeparator s2 = new JSeparator();
		s2.setOrientation(SwingConstants.VERTICAL);
		s2.setBounds(596, 0, 100, 800);

		JSeparator s3 = new JSeparator();
		s3.setOrientation(SwingConstants.HORIZONTAL);
		s3.setBounds(166,370,431,1);

		JSeparator s4 = new JSeparator();
		s4.setOrientation(SwingConstants.HORIZONTAL);
		s4.setBounds(0,63,800,1);

		JSeparator s5 = new JSeparator();
		s5.setOrientation(SwingConstants.HORIZONTAL);
		s5.setBounds(0,700,800,1);

		// Combos and confirm buttons start disabled, and alteraTurno is what enables the side
		// whose turn it is.
		heroiCombo= new JComboBox<String>();
		heroiCombo.setEnabled(false);
		heroiCombo.setBounds(0, 110, 165, 34);

		thanosCombo =new JComboBox<String>();
		thanosCombo.setEnabled(false);
		thanosCombo.setBounds(610, 110, 165, 34);

		cartasSelecaoThanos= new JButton("Confirmar");
		cartasSelecaoThanos.setEnabled(false);
		cartasSelecaoThanos.addActionListener(new ActionListener() {
			//Criacao de eventlistener do botao carta de confirmar carta selecionada Thanos
			@Override
			public void actionPerformed(ActionEvent arg0) {
					
				// Reads the player from the current match state at click time, so it picks up the
				// latest hand after each state update.
				pegarSelecao(campoBatalha.estado.jogadorThanos);
				
			}
		});
		
		//mesma coisa do eventlistener, mas para o Heroi
		cartasSelecaoHeroi = new JButton("Confirmar");
		cartasSelecaoHeroi.setEnabled(false);
		cartasSelecaoHeroi.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				pegarSelecao(campoBatalha.estado.jogadorHeroi);
				
			}
		});
		//mostra sua joias
		thanosStones = new JButton("Joias");
		thanosStones.setEnabled(true);
		thanosStones.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
					// joias.get(0) below would throw on an empty list, so the empty case shows a
					// notice instead.
					if (joias.size() != 0){
					// The gems are shown as a selection list with the first one preselected, and
					// the returned choice is ignored.
					JOptionPane.showInputDialog(null,
						"Suas joias do infinito",
						"Joias",
						JOptionPane.INFORMATION_MESSAGE,
						null,
						joias.toArray(),
						joias.get(0));
				}
				else{
					notificar("Voce nao possui joias");
				}
			}
		});

		JMenuBar menuBar = new JMenuBar();
		JMenu menuNetGames = new JMenu("NetGames");
		menuBar.add(menuNetGames);
		// These three menu items only delegate to InterfaceJogavel, which checks the connection
		// state and reports the result through notificar.
		JMenuItem conectar = new JMenuItem("Conectar");
		menuNetGames.add(conectar);
		conectar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				jogavel.conectar();			}
		});
		JMenuItem desconectar = new JMenuItem("Desconectar");
		menuNetGames.add(desconectar);
		desconectar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				jogavel.desconectar();
			}
		});
		JMenuItem iniciarPartida = new JMenuItem("Iniciar Nova Partida");
		menuNetGames.add(iniciarPartida);
		iniciarPartida.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				jogavel.iniciarPartida();
			}
		});

		thanosStones.setBounds(610, 427, 173, 34);
		cartasSelecaoThanos.setBounds(610, 150, 165, 34);
		cartasSelecaoHeroi.setBounds(0, 150, 165, 34);



		// With a null layout the setBounds calls above decide every position; a layout manager
		// would ignore them.
		panel.setLayout(null); //Adiciona todos os widgets ao painel
		panel.add(heroiTitle);
		panel.add(turn);
		panel.add(thanosTitle);
		panel.add(powerAmountThanos);
		panel.add(powerAmountHeroi);
		panel.add(lifeHero);
		panel.add(lifeThanos);
		panel.add(cartaHeroi);
		panel.add(cartaThanos);
		panel.add(thanosSide);
		panel.add(heroiSide);
		panel.add(poderThanos);
		panel.add(s);
		panel.add(s2);
		panel.add(s3);
		panel.add(s4);
		panel.add(s5);
		panel.add(heroiCombo);
		panel.add(thanosCombo);
		panel.add(thanosStones);
		panel.add(cartasSelecaoThanos);
		panel.add(cartasSelecaoHeroi);
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		frame.setJMenuBar(menuBar);

		// Closing the window ends the whole program, including any network session.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); //Cria JFrame
		frame.add(panel);
		frame.setSize(800, 830);
		frame.setVisible(true);


	}

	public void notificar(String mensagem) { //exibe a notificacao numa caixa de dialogo
		JOptionPane.showMessageDialog(null,mensagem);


	}

	public String obterNomeJogador() {
		// Returns null if the player cancels the dialog.
		return JOptionPane.showInputDialog("Qual o seu nome?");//JOptionPane cria uma caixa de dialogo com titulo e mensagem
	}

	public String obterEnderecoServidor() {
		// The text field starts filled with localhost, which the player can accept or replace.
		return JOptionPane.showInputDialog(null, "Insira o endereco do servidor", "localhost");
	}

	public void adicionaJoias(String joia) { //adiciona joias (Array de joias)
		joias.add(joia);

	}

	/**
	 * Clears the side's combo and adds the card names in hand order, so the combo always mirrors
	 * the current hand.
	 */
	public void atualizaCombo(Jogador jogador) { // preenche o combo com as cartas na mao do jogador

		if(jogador.isJogadorThanos()==false) {
			heroiCombo.removeAllItems();
			for(int i=0; i< jogador.getCartasNaMao().size();i++) {
				heroiCombo.addItem(jogador.getCartasNaMao().get(i).getNome());
			}
			heroiCombo.setBounds(0, 110, 165, 34);
		}
		if(jogador.isJogadorThanos()==true) {
			thanosCombo.removeAllItems();
			for(int i=0; i< jogador.getCartasNaMao().size();i++) {
				thanosCombo.addItem(jogador.getCartasNaMao().get(i).getNome());
			}
			thanosCombo.setBounds(610, 110, 165, 34);

		}


	}
	/**
	 * The moeda value is shown as given, for example alteraFicha(3, true) sets the Thanos label to
	 * show 3 chips.
	 */
	public void alteraFicha(int moeda, boolean isThanos) { //Altera o texto das fichas
		if(isThanos == false) {
			powerAmountHeroi.setText("Total de fichas de poder: "+moeda);
			powerAmountHeroi.setBounds(20, 725, 166, 17);
		}
		if(isThanos == true) powerAmountThanos.setText("Total de fichas de poder: "+moeda);
		powerAmountThanos.setBounds(630, 725, 166, 17);

	}

	/**
	 * isThanos picks which of the two card labels shows the image.
	 */
	public void alteraCarta(ImageIcon imagem, boolean isThanos) {//Modifica a imagem das cartas, dependendo do jogador
		if(isThanos == false) {
			cartaHeroi.setIcon(imagem);
			cartaHeroi.setBounds(304,400,190,266);
		}if (isThanos == true) {
			cartaThanos.setIcon(imagem);
		}
		cartaThanos.setBounds(298,70, 196, 272);
	}

	/**
	 * The side is taken from the player object itself, so the caller passes the player rather than
	 * a flag.
	 */
	public void alteraVida(Jogador jogador) { //Altera Vida de cada jogador
		if(!jogador.isJogadorThanos()) {
			lifeHero.setText(null);
			lifeHero.setText("Ponto de vida: "+jogador.getVida());
			lifeHero.setBounds(35, 71, 126, 17);
		}else {
			lifeThanos.setText(null);
			lifeThanos.setText("Ponto de vida: "+jogador.getVida());
			lifeThanos.setBounds(603, 71, 158, 17);
		}
	}

	
	/**
	 * Matches the combo's selected name against the hand and plays the first card with that name,
	 * showing its image before the match resolves it.
	 */
	public void pegarSelecao(Jogador jogador) {//pega a carta selecionada no combo e a realiza
		if(heroiCombo!= null && thanosCombo!=null) {
			if(!jogador.isJogadorThanos()) {
				LinkedList<Carta> cartasMaoHeroi = jogador.getCartasNaMao(); //cartas na mao do heroi
				for(int i=0;i<cartasMaoHeroi.size();i++) {
					if(cartasMaoHeroi.get(i).getNome().equals(heroiCombo.getSelectedItem().toString())) {
						alteraCarta(cartasMaoHeroi.get(i).getImagem(),false); //checa qual a carta e retorna sua imagem
						campoBatalha.realizarCarta(cartasMaoHeroi.get(i), jogador.isJogadorThanos());
						// Setting i to the size ends the loop after the first match, so only one
						// card is played per click.
						i=cartasMaoHeroi.size();  //muda index para sair do laco
					}
				}
			}else if(jogador.isJogadorThanos()) {
				LinkedList<Carta> cartaMaoThanos= jogador.getCartasNaMao();
				for(int i=0; i<cartaMaoThanos.size(); i++) {
					if(cartaMaoThanos.get(i).getNome().equals(thanosCombo.getSelectedItem().toString())) {
						alteraCarta(cartaMaoThanos.get(i).getImagem(), true);
						campoBatalha.realizarCarta(cartaMaoThanos.get(i), jogador.isJogadorThanos());
						i=cartaMaoThanos.size();
					}
				}
			}
		}
	}


	/**
	 * When posicao is 1, turno enables the Thanos controls. Otherwise !turno enables the hero
	 * controls. For example, posicao 1 with turno true enables the Thanos button and shows the
	 * local player's name.
	 */
	public void alteraTurno(boolean turno, Integer posicao) {//Altera um turno (Heroi ou Thanos)

		// For posicao 2 with turno false, the hero controls are enabled and getNomeJogador(true)
		// puts the local player's name in the turn label.
		if (posicao == 1) {
			cartasSelecaoThanos.setEnabled(turno);
			thanosCombo.setEnabled(turno);
			turn.setText(null);
			turn.setText("Vez de " + jogavel.getNomeJogador(turno));
			turn.setBounds(314, 27, 152, 17);
		}else {
			cartasSelecaoHeroi.setEnabled(!turno);
			heroiCombo.setEnabled(!turno);
			turn.setText(null);
			turn.setText("Vez de " + jogavel.getNomeJogador(!turno));
			turn.setBounds(314, 27, 152, 17);
		}



	}

	public int escolherCarta (String texto) { //Pede um numero ao jogador
		// Non-numeric input or a cancelled dialog makes parseInt throw NumberFormatException,
		// which reaches the caller.
		return Integer.parseInt(JOptionPane.showInputDialog(texto));
		

	}public String escolherCartaString (String texto) {
		return JOptionPane.showInputDialog(texto);
		

	}

	public boolean escolheLutar() {
		int escolha = JOptionPane.showConfirmDialog(null, "Voce deseja lutar?", "Escolha luta",
				JOptionPane.YES_NO_OPTION);
		// Only the Yes button counts as fighting; No and closing the dialog both return false.
		if (escolha == JOptionPane.YES_OPTION)
			return true; // respondeu sim
		else
			return false; // respondeu não
	}

	/**
	 * Pulls a fresh state from campoBatalha and repaints both sides in full, so it can be called
	 * after any local or received move.
	 */
	public void exibirEstado() {
		EstadoJogo estado = campoBatalha.informarEstado();
		alteraVida(estado.jogadorHeroi);
		alteraVida(estado.jogadorThanos);
		alteraFicha(estado.jogadorHeroi.getFichaDePoder(), estado.jogadorHeroi.isJogadorThanos());
		alteraFicha(estado.jogadorThanos.getFichaDePoder(), estado.jogadorThanos.isJogadorThanos());
		atualizaCombo(estado.jogadorHeroi);
		atualizaCombo(estado.jogadorThanos);
		alteraTurno(estado.turno,campoBatalha.posicao);
		 if(estado.ultimaCarta!=null) {
			 // turno true means it is Thanos's turn, so the last card is drawn on the side that
			 // just played, for example on the hero's side when turno is true.
			 alteraCarta(estado.ultimaCarta.getImagem(), !estado.turno);
		 	if(estado.ultimaCarta.isJoia()) adicionaJoias(estado.ultimaCarta.getNome());
		 }
	}

	/**
	 * Shows the winner in the turn label and returns chips, card images and gem list to their
	 * empty starting values, while life and hands are taken from the final state.
	 */
	public void esvaziar(EstadoJogo estado, String vencedor) {
		alteraFicha(0,false);
		alteraFicha(0,true);
		alteraVida(estado.jogadorHeroi);
		alteraVida(estado.jogadorThanos);
		turn.setText(vencedor+" ganhou");
		turn.setBounds(314, 27, 152, 17);
		imgCartaHeroi= new ImageIcon("");
		cartaHeroi.setIcon(imgCartaHeroi);
		cartaHeroi.setBounds(304,400,190,266);
		imgCartaThanos= new ImageIcon("");
		cartaThanos.setIcon(imgCartaThanos);
		cartaThanos.setBounds(298,70, 196, 272);
		atualizaCombo(estado.getJogadorHeroi());
		atualizaCombo(estado.getJogadorThanos());
		// Emptying the static list keeps gems from this match out of the next one.
		joias.clear();
		
	}
}
