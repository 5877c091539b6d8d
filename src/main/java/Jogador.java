import java.io.Serializable;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Serializable because it travels inside EstadoJogo. Its Baralho and cards are written too, so
 * they must be serializable as well.
 */
public class Jogador implements Serializable { //Classe jogador: Como os jogadores vao interagir dentro do jogo

	private String nome;//String nome declarado
	public LinkedList<Carta> cartasNaMao; //Cartas na mao do jogador
	private int fichaDePoder;//Armazena o total de Fichas que o jogador possui
	private boolean seuTurno; //Referencia se é o turno do jogador ou nao
	private boolean jogadorThanos; // Identifica se o jogador atual é o Thanos ou nao (Bool, se o valor for "true" ou "false")
	private Baralho baralho;//Baralho usado pelo jogador
	public int vida;

	public Jogador() {
	} 

	public Jogador(String nome, boolean seuTurno, boolean jogadorThanos, int vida, Baralho baralho) {// Construtor Jogador
		this.nome = nome;
		this.fichaDePoder = 0;
		this.seuTurno = seuTurno;
		this.jogadorThanos = jogadorThanos;
		this.cartasNaMao = new LinkedList<>();
		this.vida = vida;
		this.baralho = baralho;
	}

	/**
	 * next() finds the match and previous() returns that same element, so remove() deletes it.
	 * Only the first card with that value is removed, and null is returned when none matches.
	 */
	public Carta verificarMaoEDescarta(int valorCarta) { // Remove da mao e retorna a carta com o valor indicado
		Carta carta;
		ListIterator<Carta> iterator = cartasNaMao.listIterator();
		while (iterator.hasNext()) {

			if (iterator.next().getNumero() == valorCarta) {
				carta = iterator.previous();
				iterator.remove();
				return carta;
			}
		}
		return null;
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside the hand.
	 */
	public Carta verificarMao(int index) { // Retorna a carta da mao na posicao indicada
		return this.cartasNaMao.get(index);
	}

	public void colocarNoTopo(LinkedList<Carta> cartas_envia) { // Coloca as cartas no topo do baralho
		baralho.colocarNoTopo(cartas_envia);
	}

	/**
	 * Removes the first card equal to the argument. If none is equal, nothing happens.
	 */
	public void descartarCarta(Carta carta) { //Remove uma carta da mao (Caso o Jogador jogue)
		cartasNaMao.remove(carta);
	}

	public Carta comprarCarta() { // Metodo para comprar a carta e adicionar para linked list (para compra)

		Carta carta = this.baralho.comprarCarta();
		this.cartasNaMao.add(carta);
		return carta;
	}
	/**
	 * Single-card overload of refazerMonte, unlike the list version below.
	 */
	public void adicionaCartaMonteCompra(Carta carta) {
		baralho.refazerMonte(carta);
	}
	public void refazerMonte(LinkedList<Carta> cartasDescartadas){ // Refaz o monte de compra com as cartas descartadas
		baralho.refazerMonte(cartasDescartadas);
	}
	public void colocarFinalMonte(LinkedList<Carta> cartas_envia) { // Colocar carta no fundo do baralho (monte de compra)
		baralho.colocarNoFundo(cartas_envia);
	}
	/**
	 * Takes the top card of the deck without adding it to the hand, unlike comprarCarta.
	 */
	public Carta getCartaMonte() {
		return baralho.comprarCarta();
	}

	/* 
	 Todos os metodos abaixo sao utilizados como Get e Set. Servem para pegar e setar
	atributos dentro da Class, permitindo uma chamada de todo esse dado em outras Classes que
	possuem o objeto Jogador dentro de sua Class
	 */

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Returns the live list, so callers change the hand directly.
	 */
	public LinkedList<Carta> getCartasNaMao() {
		return cartasNaMao;
	}

	public void setCartasNaMao(LinkedList<Carta> cartasNaMao) {
		this.cartasNaMao = cartasNaMao;
	}

	public int getFichaDePoder() {
		return fichaDePoder;
	}

	public void setFichaDePoder(int fichaDePoder) {
		this.fichaDePoder = fichaDePoder;
	}

	public boolean isSeuTurno() {
		return seuTurno;
	}

	public void setSeuTurno(boolean seuTurno) {
		this.seuTurno = seuTurno;
	}

	public boolean isJogadorThanos() {
		return jogadorThanos;
	}

	public void setJogadorThanos(boolean jogadorThanos) {
		this.jogadorThanos = jogadorThanos;
	}

	public Baralho getBaralho() {
		return baralho;
	}

	public void setBaralho(Baralho baralho) {
		this.baralho = baralho;
	}

	public int getVida() {
		return vida;
	}

	public void setVida(int vida) {
		this.vida = vida;
	}

}
