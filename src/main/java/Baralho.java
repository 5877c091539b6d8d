import java.io.Serializable;
import java.util.LinkedList;

/**
 * Base deck. The head of the list is the top, which comprarCarta draws from and colocarNoTopo
 * fills; the tail is the bottom.
 */
public abstract class Baralho implements Serializable {

    // Atributos necessarios
    protected LinkedList<Carta> cartas;

    // Construtor
    public Baralho() {
        this.cartas = new LinkedList<>();
    }

    // Metodos necessarios

    // Verifica se a lista de cartas do Baralho ta vazia
    public boolean vazio() {
        if (this.cartas.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    // Refaz o monte de compras para o jogador a partir de uma lista de cartas descartadas
    public void refazerMonte(LinkedList<Carta> cartasDescartadas) {

        // This shuffles the caller's list in place and does not empty it, so the caller must clear
        // its discard pile itself.
        embaralhar(cartasDescartadas);

        // Coloca a lista ja embaralhada no fim da lista de cartas
        colocarNoFundo(cartasDescartadas);
    } // fim refazerMonte

    // Refaz o monte de compras para o jogador
    public void refazerMonte(Carta carta) {

        // Recolhe pra si a carta do monte de descartes que eh passada por parametro
        this.cartas.add(carta);
        // Reshuffles the whole deck, so the returned card can end up at any position.
        embaralhar();

    }

    // Metodo utilizado para recolher todas as cartas geradas por esse baralho
    public LinkedList<Carta> getCartas() {
        // Returns the live list, not a copy, so changes made through it change the deck.
        return cartas;
    }

    // Metodo encapsulado para colocar as cartas em posicoes aleatorias
    private static void embaralhar(LinkedList<Carta> cartas) {

        // Fisher-Yates swap. j is in [i, size-1]; with size 5 and i = 2, j is 2, 3 or 4. Lists of
        // zero or one card skip the loop.
        for (int i = 0; i < cartas.size() - 1; i++) {

            // Cria uma variavel de referencia, j
            // Variavel j eh o valor de uma posicao aleatoria entre i e o fim da lista
            int j = (int) Math.floor(i + Math.random() * (cartas.size() - i));

            // So troca se as posicoes forem diferentes
            if (i != j) {
                // Cria uma carta c pra receber o valor de j >> i <= j < quantidade de cartas do baralho
                Carta c = cartas.get(j);
                /* Explicacao
                    0 -> ?
                    1 -> ?
                    2 -> ?
                    3 -> ?
                    4 -> ?
                    Se o numero randomico for 2, coloca no index 2 a carta de index 0 
                    e coloca no index 0 a carta que estava no index 2, esse eh o c util,
                    nao esquece de incrementar i dnv no for, pois nesse for ele representa a carta ja travada
                 */
                cartas.set(j, cartas.get(i));
                cartas.set(i, c);
            }

        }

    }

    // Metodo encapsulado para colocar as cartas em posicoes aleatorias
    public void embaralhar() {
        embaralhar(this.cartas);
    }

    // Metodo que tira uma carta do baralho
    public Carta comprarCarta() {
        // Throws NoSuchElementException on an empty deck; check vazio() first.
        return cartas.removeFirst();
    }

    // Metodo para retornar o tamanho atual do baralho
    public int tamanhoMonte() {
        return cartas.size();
    }

    // Metodo que coloca uma lista de cartas no topo do baralho
    public void colocarNoTopo(LinkedList<Carta> cartasDescartadas) {
        // Inserts at index 0 in the given order, so the first element of the argument is drawn
        // next.
        this.cartas.addAll(0, cartasDescartadas);

    }

    // Metodo que coloca uma lista de cartas no final do baralho
    public void colocarNoFundo(LinkedList<Carta> cartasDescartadas) {
        this.cartas.addAll(this.cartas.size(), cartasDescartadas);

    }

} // fim classe Baralho
