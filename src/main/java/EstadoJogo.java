/*
 * Bundles one game's state into a single Serializable object: each side's discard pile, the gem
 * cards laid on the table, the last card played, both players and a turn flag. The constructor
 * builds both players with fresh, already shuffled decks, so each new EstadoJogo starts a new
 * deal. The fields are public and can also be reached through getters and setters.
 */
import java.io.Serializable;
import java.util.LinkedList;

public class EstadoJogo implements Serializable {

    // Atributos dessa classe
    public LinkedList<Carta> cartasDescartadasHeroi;
    public LinkedList<Carta> cartasDescartadasThanos;
    public LinkedList<Carta> joiasThanosNaMesa;
    public Carta ultimaCarta;
    public Jogador jogadorHeroi;
    public Jogador jogadorThanos;
    public boolean turno;

    public EstadoJogo() {
        cartasDescartadasHeroi = new LinkedList<>();
        cartasDescartadasThanos = new LinkedList<>();
        joiasThanosNaMesa = new LinkedList<>();
        // Each player gets its own deck instance: Heroi gets the sixteen-card hero deck and Thanos
        // gets the thirteen-card Thanos deck.
        jogadorHeroi = new Jogador("Heroi", false, false, 20, new BaralhoHeroi());
        jogadorThanos = new Jogador("Thanos", true, true, 10, new BaralhoThanos());
        turno = true;
        // Starts as a blank Carta rather than null, so its name and image are null and numero is 0
        // until a real card is stored.
        ultimaCarta = new Carta();
    }

    public LinkedList<Carta> getCartasDescartadasHeroi() {
        return cartasDescartadasHeroi;
    }

    /**
     * Setters replace the list reference, so code still holding the old list no longer sees
     * changes made through this state.
     */
    public void setCartasDescartadasHeroi(LinkedList<Carta> cartasDescartadasHeroi) {
        this.cartasDescartadasHeroi = cartasDescartadasHeroi;
    }

    public LinkedList<Carta> getCartasDescartadasThanos() {
        return cartasDescartadasThanos;
    }

    public void setCartasDescartadasThanos(LinkedList<Carta> cartasDescartadasThanos) {
        this.cartasDescartadasThanos = cartasDescartadasThanos;
    }

    public LinkedList<Carta> getJoiasThanosNaMesa() {
        return joiasThanosNaMesa;
    }

    public void setJoiasThanosNaMesa(LinkedList<Carta> joiasThanosNaMesa) {
        this.joiasThanosNaMesa = joiasThanosNaMesa;
    }

    public Jogador getJogadorHeroi() {
        return jogadorHeroi;
    }

    public void setJogadorHeroi(Jogador jogadorHeroi) {
        this.jogadorHeroi = jogadorHeroi;
    }

    public Jogador getJogadorThanos() {
        return jogadorThanos;
    }

    public void setJogadorThanos(Jogador jogadorThanos) {
        this.jogadorThanos = jogadorThanos;
    }

    public boolean isTurno() {
        return turno;
    }

    public void setTurno(boolean turno) {
        this.turno = turno;
    }

    public Carta getUltimaCarta() {
        return ultimaCarta;
    }

    public void setUltimaCarta(Carta ultimaCarta) {
        this.ultimaCarta = ultimaCarta;
    }

}
