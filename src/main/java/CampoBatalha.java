/*
 * Runs the turn logic of a two-player card game between a Heroi and Thanos, holding the shared
 * EstadoJogo and pushing every change to a GUI. The constructor starts a match only on the side
 * whose turno flag is true: that side builds a fresh state, deals hands and sends the state
 * through gui.jogavel, while the other side gets its state later through receberEstado. Each play
 * goes through realizarCarta, which applies the card's effect by its number and, for Thanos, by
 * whether it is a joia. It then refills hands, flips the turn and sends the state. Last it calls
 * verificarFinalPartida, which declares a winner and resets the match through finalizarPartida.
 * Fights are settled by compararValorDasCartas, which may spend a ficha de poder.
 */
import java.util.LinkedList;

public class CampoBatalha {

    /**
     * Static, so one flag is shared by every CampoBatalha instance; each constructor overwrites it
     * and finalizarPartida clears it, and realizarCarta applies effects and advances the turn only
     * while it is true.
     */
    public static boolean emAndamento;
    /**
     * Assigned by iniciarNovaPartida only when turno is true, otherwise by receberEstado;
     * distribuirCartas, realizarCarta and verificarFinalPartida all dereference it, so one of
     * those two must have run first.
     */
    public EstadoJogo estado;
    public GUI gui;
    /**
     * The starting flag given to the constructor; after that the current turn is kept in
     * estado.turno, which realizarCarta flips after each play.
     */
    public boolean turno;
    /**
     * Passed with estado.turno to gui.alteraTurno after every play that leaves the match in
     * progress.
     */
    public Integer posicao;
    /**
     * Set to true by verificarFinalPartida when a winner is declared; nothing in this class sets
     * it back to false.
     */
    public boolean fim = false;


    /**
     * Writes the static emAndamento, so creating a second instance changes the flag seen by the
     * first.
     */
    public CampoBatalha(boolean emAndamento, GUI gui, boolean turno, Integer posicao) {
        CampoBatalha.emAndamento = emAndamento;
        this.gui = gui;
        this.turno = turno;
        this.posicao = posicao;
        // Runs after gui is assigned, because when turno is true iniciarNovaPartida deals cards
        // and sends the state through gui.
        iniciarNovaPartida(turno,posicao);
    }

    /**
     * Hands the discard list to the player to rebuild the deck, then empties it only after that
     * call returns, so the player sees the full discard and the same cards are not handed over
     * again on the next rebuild.
     */
    public static void refazerMonte(Jogador jogador, LinkedList<Carta> cartasDescartadas) {
        jogador.refazerMonte(cartasDescartadas);
        cartasDescartadas.clear();
    }

    /**
     * Only the side starting with turno true creates the EstadoJogo, deals and sends it to the
     * other side; with false nothing runs and estado keeps whatever value it had.
     */
    public void iniciarNovaPartida(boolean turno,Integer posicao) {
        if(turno == true){
            estado = new EstadoJogo();
            distribuirCartas();
            gui.jogavel.enviarJogada(estado);
        }
    }

    /**
     * Rebuilds at most one low deck, then tops Thanos's hand up to 3 cards and the Heroi's up to
     * 2, refreshing the GUI after every single draw.
     */
    public void distribuirCartas() {
        // Verificar se algum baralho precisa ser refeito
        if (estado.jogadorHeroi.getBaralho().tamanhoMonte() <= 2) {
            // The Heroi's deck is checked first at 2 or fewer cards; because of the else, Thanos's
            // deck (threshold 3) is rebuilt only in a call where the Heroi's was not.
            refazerMonte(estado.jogadorHeroi , estado.cartasDescartadasHeroi);
        }
        else if (estado.jogadorThanos.getBaralho().tamanhoMonte() <= 3) {
            // Thanos's discard list is emptied by refazerMonte once the rebuild is done.
            refazerMonte(estado.jogadorThanos , estado.cartasDescartadasThanos);
        }

        // Distribuir cartas aos jogadores
        if (estado.jogadorThanos.getCartasNaMao().size() < 3) {
                // The loop starts at the current hand size, so it draws 3 minus that size: a hand
                // of 1 gives i = 1 and 2, two draws.
                for (int i = estado.jogadorThanos.getCartasNaMao().size(); i < 3; i++
                     ) {
                    estado.jogadorThanos.comprarCarta();
                    gui.atualizaCombo(estado.jogadorThanos);
                }
            }
            if (estado.jogadorHeroi.getCartasNaMao().size() < 2) {
                // Same top-up for the Heroi to 2 cards: an empty hand draws twice, a hand of 1
                // draws once.
                for (int i = estado.jogadorHeroi.getCartasNaMao().size(); i < 2; i++) {
                    estado.jogadorHeroi.comprarCarta();
                    gui.atualizaCombo(estado.jogadorHeroi);
                }
            }
    }

    /**
     * Clears both hands and the joias on the table, resets lives to 10 for Thanos and 20 for the
     * Heroi, and lets the GUI clear itself with the winner's name; decks, discard lists and fichas
     * are not touched here, and the return value is always false.
     */
    public boolean finalizarPartida(String vencedor) {
        estado.jogadorHeroi.cartasNaMao.clear();
        estado.jogadorThanos.cartasNaMao.clear();
        estado.joiasThanosNaMesa.clear();
        estado.jogadorThanos.setVida(10);
        estado.jogadorHeroi.setVida(20);
        gui.esvaziar(estado,vencedor);
        emAndamento = false;
        return emAndamento;
    }

    /**
     * Entry point for every play. It records the card as estado.ultimaCarta, then for the Heroi
     * moves it to his discard and applies effects 1 to 6. For Thanos it lays a joia on the table
     * or discards a token, then applies the effect for that number. The end steps run after the
     * switch whether or not any case matched.
     */
    public void realizarCarta(Carta carta, boolean isThanos) {
        // Verificar validade da ação
        if (emAndamento) {

            // Realizar ação com base no tipo de carta
            estado.ultimaCarta = carta;
            // The Heroi's card is added to his discard list and removed from his hand before its
            // effect runs, so the getFirst() reads in cases 3 and 6 see the hand without the card
            // just played.
            if(!isThanos){
                estado.cartasDescartadasHeroi.add(carta);
                estado.jogadorHeroi.descartarCarta(carta);
                gui.atualizaCombo(estado.jogadorHeroi);
                // Numbers without a case apply no effect, but the refill, turn flip and state send
                // below still run.
                switch (carta.getNumero()) {

                    case 1:
                        // Heroi chuta um numero (1 a 7); se Thanos tiver a carta, ela sai da mao dele e Thanos perde 1 vida
                        int numEscolhido = gui.escolherCarta("Escolha um numero de 1 a 7");
                        // Gives back the matching card from Thanos's hand, or null when none
                        // matches; the branches below pick the outcome from that result and from
                        // isJoia.
                        Carta cartaDescartada = estado.jogadorThanos.verificarMaoEDescarta(numEscolhido);
                        // Se a carta for uma joia, ela volta para o monte de compra do Thanos
                        if (cartaDescartada != null && cartaDescartada.isJoia()) {
                            // A joia that is guessed leaves Thanos's hand and goes back to his
                            // compra pile, not to his discard list, and costs him 1 life.
                            estado.jogadorThanos.descartarCarta(cartaDescartada);
                            estado.jogadorThanos.adicionaCartaMonteCompra(cartaDescartada);
                            gui.notificar("Voce acertou, Thanos tinha a carta escolhida, a carta era : " + cartaDescartada.getNome());
                            estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                            gui.alteraVida(estado.jogadorThanos);
                        } else if (cartaDescartada != null && !cartaDescartada.isJoia()) {
                            // Se acertar um tolken 7, Thanos perde toda a vida
                            if (cartaDescartada.getNumero() == 7) {
                                // A token 7 that is guessed sets Thanos's life straight to 0;
                                // verificarFinalPartida at the end of this method then declares
                                // the Heroi the winner.
                                estado.jogadorThanos.setVida(0);
                                gui.alteraVida(estado.jogadorThanos);
                                gui.notificar("Voce acertou, Thanos tinha a carta escolhida, a carta era : " + cartaDescartada.getNome());
                            }
                            else{
                                // Any other token goes to Thanos's discard list, so it comes back
                                // into his deck on the next refazerMonte.
                                estado.cartasDescartadasThanos.addLast(cartaDescartada);
                                estado.jogadorThanos.descartarCarta(cartaDescartada);
                                estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                                gui.alteraVida(estado.jogadorThanos);
                                gui.atualizaCombo(estado.jogadorThanos);
                                gui.notificar("Voce acertou, Thanos tinha a carta escolhida, a carta era : " + cartaDescartada.getNome());
                            }
                        } else {
                            // A null result means Thanos held no card with that number; nothing
                            // changes but the message.
                            gui.notificar("Voce errou, Thanos nao tinha a carta escolhida.");
                        }
                        break;

                    case 2:
                        // Olhar carta da mao de Thanos que esta na posicao escolhida
                        numEscolhido = gui.escolherCarta("Escolha uma das cartas da mao do Thanos (1 ou 2 posicao)");
                        // The chosen position is 1-based, so answer 2 reads index 1; a number
                        // outside 1 to the hand size makes LinkedList.get throw
                        // IndexOutOfBoundsException.
                        Carta cartaVizualizar = estado.jogadorThanos.getCartasNaMao().get(numEscolhido - 1);
                        if (cartaVizualizar.isJoia())
                            gui.notificar("Carta Escolhida: Tem nome " + cartaVizualizar.getNome() + " e valor " + cartaVizualizar.getNumero());
                        else
                            gui.notificar("Carta Escolhida: Tem nome " + cartaVizualizar.getNome() + " e valor " + cartaVizualizar.getNumero());
                        break;

                    case 3:

                        // Comparar o valor da carta do Heroi com a carta escolhida da mao de Thanos
                        // Verifica se Heroi ganhou, se ganhar, coloca a carta de Thanos em seu descarte e tira uma vida dele.
                        boolean lutar = gui.escolheLutar();

                        // Only a true answer starts the fight; a refusal just shows a message.
                        if (lutar == true) {
                            numEscolhido = gui.escolherCarta("Escolha uma das cartas da mao do Thanos (1 ou 2 posicao)");
                            Carta cartaDefensor = estado.jogadorThanos.getCartasNaMao().get(numEscolhido - 1);
                            // The attacker is the first card still in the Heroi's hand, not the
                            // card just played, which already left the hand.
                            Carta cartaAtacante = estado.jogadorHeroi.getCartasNaMao().getFirst();
                            // isThanos is false in this branch, so the comparison uses and may
                            // spend the Heroi's fichas.
                            boolean ganhou = compararValorDasCartas(cartaAtacante.getNumero(), cartaDefensor.getNumero(), isThanos);

                            // A win against a joia sends it back to Thanos's compra pile and costs
                            // him 1 life, as in case 1.
                            if (ganhou && cartaDefensor.isJoia()) {
                                estado.jogadorThanos.descartarCarta(cartaDefensor);
                                estado.jogadorThanos.adicionaCartaMonteCompra(cartaDefensor);
                                gui.notificar("Voce ganhou a luta contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                                gui.alteraVida(estado.jogadorThanos);
                            } else if (ganhou && !cartaDefensor.isJoia()) {
                                // Beating a token 7 ends Thanos's life at once; the card itself
                                // stays in his hand.
                                if (cartaDefensor.getNumero() == 7) {
                                    gui.atualizaCombo(estado.jogadorThanos);
                                    estado.jogadorThanos.setVida(0);
                                    gui.alteraVida(estado.jogadorThanos);
                                    gui.notificar("Voce ganhou a luta contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                } else {
                                    // Any other beaten token goes to Thanos's discard list before
                                    // leaving his hand, and he loses 1 life.
                                    estado.cartasDescartadasThanos.add(cartaDefensor);
                                    estado.jogadorThanos.descartarCarta(cartaDefensor);
                                    gui.atualizaCombo(estado.jogadorThanos);
                                    gui.notificar("Voce ganhou a luta contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                    estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                                    gui.alteraVida(estado.jogadorThanos);
                                }
                            } else if (!ganhou) {
                                // A lost fight costs the Heroi 1 life, whatever Thanos's card was.
                                gui.notificar("Voce perdeu a luta contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() - 1);
                                gui.alteraVida(estado.jogadorHeroi);
                            }
                        } else if (lutar == false) {
                            gui.notificar("Você escolheu não lutar!");
                        }
                        break;

                    case 4:
                        // Conceder ficha de poder para o Heroi
                        estado.jogadorHeroi.setFichaDePoder(estado.jogadorHeroi.getFichaDePoder() + 1);
                        // The false argument tells the GUI this count belongs to the Heroi.
                        gui.alteraFicha(estado.jogadorHeroi.getFichaDePoder() , false);
                        break;

                    case 5:
                        // Comprar 3 cartas, escolher a ordem de retorno para o baralho
                        LinkedList<Carta> cartasCompradas = new LinkedList<>();
                        LinkedList<Carta> cartasReorganizadas = new LinkedList<>();

                        // Draws three cards from the Heroi's monte into a temporary list, so all
                        // three are out of the monte while the player orders them.
                        for (int i = 0; i < 3; i++) {
                            cartasCompradas.add(estado.jogadorHeroi.getCartaMonte());
                        }
                        // The options shown are the three drawn cards in draw order, numbered 1 to
                        // 3.
                        String cartaTopo = gui.escolherCartaString(
                                "Escolha a carta para ficar topo do baralho: " + "\n1- "
                                        + cartasCompradas.get(0).getNome() + " " + "\n2- "
                                        + cartasCompradas.get(1).getNome() + " " + "\n3- "
                                        + cartasCompradas.get(2).getNome() + "\n");
                        // Only the answers "1", "2" and "3" select a card; remove(index) shifts
                        // the later cards down one place.
                        switch (cartaTopo) {
                            case "1":
                                // Example: drawn A, B, C and answer "2" leaves A, C, so the next
                                // prompt shows A as 1 and C as 2.
                                cartasReorganizadas.addLast(cartasCompradas.remove(0));
                                break;
                            case "2":
                                cartasReorganizadas.addLast(cartasCompradas.remove(1));
                                break;
                            case "3":
                                cartasReorganizadas.addLast(cartasCompradas.remove(2));
                                break;
                        }
                        // Only the two cards still in cartasCompradas are offered for the second
                        // position.
                        String cartaMeio = gui.escolherCartaString(
                                "Escolha a carta para ficar na segunda posicao do baralho: \n" + "1-"
                                        +cartasCompradas.get(0).getNome() + " " + "\n2- "
                                        + cartasCompradas.get(1).getNome() + "\n");
                        switch (cartaMeio) {
                            case "1":
                                cartasReorganizadas.addLast(cartasCompradas.remove(0));
                                break;
                            case "2":
                                cartasReorganizadas.addLast(cartasCompradas.remove(1));
                                break;
                        }
                        // The one remaining card goes last; with answers "2" then "1" the order
                        // built is B, A, C.
                        cartasReorganizadas.addLast(cartasCompradas.remove(0));
                        // The order of cartasReorganizadas is the order chosen in the prompts, and
                        // that list is what colocarNoTopo receives.
                        estado.jogadorHeroi.colocarNoTopo(cartasReorganizadas);
                        break;

                    case 6:
                        // Mesma luta da carta 3, sem aviso quando o Heroi recusa
                        boolean lutarSeis = gui.escolheLutar();

                        // Same fight and outcomes as case 3, but a refusal falls through with no
                        // message.
                        if (lutarSeis == true) {
                            numEscolhido = gui.escolherCarta("Escolha uma das cartas da mao do Thanos (1 ou 2 posicao)");
                            Carta cartaDefensorSeis = estado.jogadorThanos.getCartasNaMao().get(numEscolhido - 1);
                            Carta cartaAtacanteSeis = estado.jogadorHeroi.getCartasNaMao().getFirst();
                            // isThanos is still false here, so the Heroi's fichas apply.
                            boolean ganhou = compararValorDasCartas(cartaAtacanteSeis.getNumero(), cartaDefensorSeis.getNumero(), isThanos);

                            if (ganhou && cartaDefensorSeis.isJoia()) {
                                estado.jogadorThanos.descartarCarta(cartaDefensorSeis);
                                estado.jogadorThanos.adicionaCartaMonteCompra(cartaDefensorSeis);
                                gui.notificar("Voce ganhou a luta contra " + cartaDefensorSeis.getNome() + " que tem o numero " + cartaDefensorSeis.getNumero());
                                estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                                gui.alteraVida(estado.jogadorThanos);
                            } else if (ganhou && !cartaDefensorSeis.isJoia()) {
                                if (cartaDefensorSeis.getNumero() == 7) {
                                    gui.atualizaCombo(estado.jogadorThanos);
                                    estado.jogadorThanos.setVida(0);
                                    gui.alteraVida(estado.jogadorThanos);
                                    gui.notificar("Voce ganhou a luta contra " + cartaDefensorSeis.getNome() + " que tem o numero " + cartaDefensorSeis.getNumero());
                                } else {
                                    estado.cartasDescartadasThanos.add(cartaDefensorSeis);
                                    estado.jogadorThanos.descartarCarta(cartaDefensorSeis);
                                    gui.atualizaCombo(estado.jogadorThanos);
                                    gui.notificar("Voce ganhou a luta contra " + cartaDefensorSeis.getNome() + " que tem o numero " + cartaDefensorSeis.getNumero());
                                    estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() - 1);
                                    gui.alteraVida(estado.jogadorThanos);
                                }
                            } else if (!ganhou) {
                                // A loss costs the Heroi 1 life, as in case 3.
                                gui.notificar("Voce perdeu a luta contra " + cartaDefensorSeis.getNome() + " que tem o numero " + cartaDefensorSeis.getNumero());
                                estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() - 1);
                                gui.alteraVida(estado.jogadorHeroi);
                            }
                        }
                        break;
                }
            } // FIM DAS FUNCOES DO HEROI
            else {// FUNCOES THANOS
                if (isThanos) {
                    // A joia goes onto joiasThanosNaMesa and leaves his hand before its effect;
                    // verificarFinalPartida declares Thanos the winner once six joias are on the
                    // table.
                    if (carta.isJoia()) {
                        estado.joiasThanosNaMesa.add(carta);
                        estado.jogadorThanos.descartarCarta(carta);
                        gui.atualizaCombo(estado.jogadorThanos);
                        gui.adicionaJoias(carta.getNome());
                        switch (carta.getNumero()) {
                            case 1:
                                // Thanos chuta um numero (1 a 7); se o Heroi tiver a carta, ela vai para o descarte e o Heroi perde 1 vida
                                int numEscolhido = gui.escolherCarta("Escolha um numero de 1 a 7");
                                // A hit sends the Heroi's card to his discard list and costs him 1
                                // life.
                                Carta cartaDescartada = estado.jogadorHeroi.verificarMaoEDescarta(numEscolhido);
                                if (cartaDescartada != null) {
                                    estado.cartasDescartadasHeroi.add(cartaDescartada);
                                    estado.jogadorHeroi.descartarCarta(cartaDescartada);
                                    gui.notificar("Voce acertou, Heroi tinha a carta escolhida, a carta era : " + cartaDescartada.getNome());
                                    gui.atualizaCombo(estado.jogadorHeroi);
                                    estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida()-1);
                                    gui.alteraVida(estado.jogadorHeroi);
                                } else {
                                    gui.notificar("Voce errou, Heroi nao tinha a carta escolhida.");
                                }
                                break;

                            case 2:
                                // Checar se a carta da mao do Heroi tem valor 3 ou mais; se tiver, ela e descartada
                                Carta cartaHeroi = estado.jogadorHeroi.verificarMao(0);
                                // The test is 3 or more: a card of value 3 is discarded and costs
                                // 1 life, while a card of value 2 stays.
                                if (cartaHeroi.getNumero() >= 3) {
                                    estado.cartasDescartadasHeroi.add(cartaHeroi);
                                    estado.jogadorHeroi.descartarCarta(cartaHeroi);
                                    gui.atualizaCombo(estado.jogadorHeroi);
                                    estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida()-1);
                                    gui.alteraVida(estado.jogadorHeroi);
                                    gui.notificar("Heroi tinha uma carta com valor 3 ou mais. O seu nome era: " + cartaHeroi.getNome() + " e tem valor : " + cartaHeroi.getNumero());
                                } else
                                    gui.notificar("Heroi não tinha uma carta com valor 3 ou mais. O seu nome era: " + cartaHeroi.getNome()+ "e tem valor : " + cartaHeroi.getNumero());
                                break;

                            case 3:
                                // Comparar o valor da carta escolhida de Thanos com a carta do Heroi
                                // Verifica se Thanos ganhou, se ganhar, coloca a carta do Heroi em seu descarte
                                // Caso ele perca e sua carta seja uma joia, ela volta para o monte de compra do Thanos
                                boolean lutar = gui.escolheLutar();
                                // On a true answer Thanos picks his attacker by 1-based position
                                // and fights the Heroi's first card; isThanos is true, so Thanos's
                                // fichas apply.
                                if(lutar == true) {
                                    numEscolhido = gui.escolherCarta("Escolha com qual carta voce vai lutar (1 ou 2 posicao)");
                                    Carta cartaDefensor = estado.jogadorHeroi.getCartasNaMao().getFirst();
                                    Carta cartaAtacante = estado.jogadorThanos.getCartasNaMao().get(numEscolhido - 1);
                                    boolean ganhou = compararValorDasCartas(cartaAtacante.getNumero(), cartaDefensor.getNumero(), isThanos);
                                    // A win discards the Heroi's card and costs him 1 life.
                                    if (ganhou == true) {
                                        estado.cartasDescartadasHeroi.add(cartaDefensor);
                                        estado.jogadorHeroi.descartarCarta(cartaDefensor);
                                        gui.atualizaCombo(estado.jogadorHeroi);
                                        gui.notificar("Voce ganhou contra" + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() -1);
                                        gui.alteraVida(estado.jogadorHeroi);
                                    } else if (!ganhou && cartaAtacante.isJoia()) {
                                        // A loss with a joia as attacker sends that joia back to
                                        // Thanos's compra pile and costs him 1 life.
                                        estado.jogadorThanos.adicionaCartaMonteCompra(cartaAtacante);
                                        estado.jogadorThanos.descartarCarta(cartaAtacante);
                                        gui.atualizaCombo(estado.jogadorThanos);
                                        gui.notificar("Voce perdeu contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() -1);
                                        gui.alteraVida(estado.jogadorThanos);
                                    } else if (!ganhou && !cartaDefensor.isJoia()) {
                                        gui.notificar("Voce perdeu contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() -1);
                                        gui.alteraVida(estado.jogadorThanos);
                                    }
                                }
                                break;

                            case 4:
                                // Conceder fichas de poder para o Thanos
                                estado.jogadorThanos.setFichaDePoder(estado.jogadorThanos.getFichaDePoder() + 3);
                                gui.alteraFicha(estado.jogadorThanos.getFichaDePoder() ,true);
                                break;

                            case 5:
                                // Comprar 2 cartas do monte para a mao, depois escolher duas cartas para o final do monte
                                LinkedList<Carta> cartasMao = estado.jogadorThanos.getCartasNaMao();
                                LinkedList<Carta> cartasReorganizadas = new LinkedList<>();

                                for (int i = 0; i < 2; i++) {
                                    // Example: a hand of X, Y plus drawn P, Q gives X, Y, P, Q.
                                    cartasMao.addLast(estado.jogadorThanos.getCartaMonte());
                                }

                                String penultimaCarta = gui.escolherCartaString(
                                        "Escolha a carta para ficar na penultima posicao do baralho: " + "\n1- "
                                                + cartasMao.get(0).getNome() + " " + "\n2- "
                                                + cartasMao.get(1).getNome() + " " + "\n3- "
                                                + cartasMao.get(2).getNome() + "\n4- "
                                                + cartasMao.get(3).getNome());
                                // The first pick becomes the next-to-last card of the monte;
                                // answer "3" takes P and leaves X, Y, Q.
                                switch (penultimaCarta) {
                                    case "1":
                                        cartasReorganizadas.addLast(cartasMao.remove(0));
                                        break;
                                    case "2":
                                        cartasReorganizadas.addLast(cartasMao.remove(1));
                                        break;
                                    case "3":
                                        cartasReorganizadas.addLast(cartasMao.remove(2));
                                        break;
                                    case "4":
                                        cartasReorganizadas.addLast(cartasMao.remove(3));
                                        break;
                                }
                                String ultimaCarta = gui.escolherCartaString(
                                        "Escolha a carta para ficar na ultima posicao do baralho: \n" + "1-"
                                                + cartasMao.get(0).getNome() + " " + "\n2- "
                                                + cartasMao.get(1).getNome() + "\n3- "
                                                + cartasMao.get(2).getNome());
                                // The second pick is chosen from the three cards left; answer "1"
                                // then takes X, so the list built is P, X and the hand keeps Y, Q.
                                switch (ultimaCarta) {
                                    case "1":
                                        cartasReorganizadas.addLast(cartasMao.remove(0));
                                        break;
                                    case "2":
                                        cartasReorganizadas.addLast(cartasMao.remove(1));
                                        break;
                                    case "3":
                                        cartasReorganizadas.addLast(cartasMao.remove(2));
                                        break;
                                }
                                // Cards go to the end of the monte in the order picked, then the
                                // list with the remaining cards is set back as the hand.
                                estado.jogadorThanos.colocarFinalMonte(cartasReorganizadas);
                                estado.jogadorThanos.setCartasNaMao(cartasMao);
                                gui.atualizaCombo(estado.jogadorThanos);
                                break;

                            case 6:
                                // Aumentar a vida do Thanos em 2
                                estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() + 2);
                                gui.alteraVida(estado.jogadorThanos);
                                break;
                        }
                    } else if (!carta.isJoia()) {              // Se a carta for jogada como um tolken;
                        // A token goes to Thanos's discard list, not onto the table, so it never
                        // counts toward the six joias.
                        estado.cartasDescartadasThanos.add(carta);
                        estado.jogadorThanos.descartarCarta(carta);
                        gui.atualizaCombo(estado.jogadorThanos);
                        switch (carta.getNumero()) {
                            case 1:
                                // Thanos chuta um numero (1 a 6); se o Heroi tiver a carta, ela volta ao monte do Heroi e ele perde 1 vida
                                int numEscolhido = gui.escolherCarta("Escolha um numero entre 1 e 6");
                                // Unlike joia 1, a hit here puts the Heroi's card back into his
                                // compra pile instead of his discard list, and costs him 1 life.
                                Carta cartaDescartada = estado.jogadorHeroi.verificarMaoEDescarta(numEscolhido);
                                if (cartaDescartada != null) {
                                    estado.jogadorHeroi.adicionaCartaMonteCompra(cartaDescartada);
                                    estado.jogadorHeroi.descartarCarta(cartaDescartada);
                                    gui.notificar("Voce acertou, Heroi tinha a carta escolhida , seu nome era : " + cartaDescartada.getNome());
                                    gui.atualizaCombo(estado.jogadorHeroi);
                                    estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() -1);
                                    gui.alteraVida(estado.jogadorHeroi);
                                } else {
                                    gui.notificar("Voce errou, Heroi nao tinha a carta escolhida.");
                                }
                                break;


                            case 2:
                                // Checar se a carta da mao do Heroi tem valor menor ou igual a 3; se tiver, ela e descartada
                                Carta cartaHeroi = estado.jogadorHeroi.verificarMao(0);
                                // The test is 3 or less, so a card of value 3 is discarded here
                                // just as it is under joia 2's test of 3 or more.
                                if (cartaHeroi.getNumero() <= 3) {
                                    estado.cartasDescartadasHeroi.add(cartaHeroi);
                                    estado.jogadorHeroi.descartarCarta(cartaHeroi);
                                    estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() -1);
                                    gui.alteraVida(estado.jogadorHeroi);
                                    gui.notificar("Voce acertou, Heroi tinha uma carta com valor menor ou igual a 3. O seu nome era : " + cartaHeroi.getNome() + " e tem valor : " + cartaHeroi.getNumero());
                                } else
                                    gui.notificar("Voce errou, Heroi nao tinha uma carta com valor menor ou igual a 3. O seu nome era : " + cartaHeroi.getNome() + " e tem valor : " + cartaHeroi.getNumero());
                                break;

                            case 3:
                                // Comparar o valor da carta escolhida de Thanos com a carta do Heroi
                                // Verifica se Thanos ganhou, se ganhar, coloca a carta do Heroi em seu descarte
                                // Caso ele perca e sua carta seja uma joia, ela volta para o monte de compra do Thanos
                                boolean lutar = gui.escolheLutar();
                                // Same fight as joia 3: Thanos attacks with the card he picks by
                                // position, using his own fichas.
                                if(lutar == true) {
                                    numEscolhido = gui.escolherCarta("Escolha com qual carta voce vai lutar (1 ou 2 posicao)");
                                    Carta cartaDefensor = estado.jogadorHeroi.getCartasNaMao().getFirst();
                                    Carta cartaAtacante = estado.jogadorThanos.getCartasNaMao().get(numEscolhido - 1);
                                    boolean ganhou = compararValorDasCartas(cartaAtacante.getNumero(), cartaDefensor.getNumero(), isThanos);

                                    if (ganhou == true) {
                                        estado.cartasDescartadasHeroi.add(cartaDefensor);
                                        estado.jogadorHeroi.descartarCarta(cartaDefensor);
                                        gui.atualizaCombo(estado.jogadorHeroi);
                                        gui.notificar("Voce ganhou contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorHeroi.setVida(estado.jogadorHeroi.getVida() -1);
                                        gui.alteraVida(estado.jogadorHeroi);
                                    } else if (!ganhou && cartaAtacante.isJoia()) {
                                        // A lost fight with a joia attacker returns it to Thanos's
                                        // compra pile and costs him 1 life.
                                        estado.jogadorThanos.adicionaCartaMonteCompra(cartaAtacante);
                                        estado.jogadorThanos.descartarCarta(cartaAtacante);
                                        gui.atualizaCombo(estado.jogadorThanos);
                                        gui.notificar("Voce perdeu contra" + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() -1);
                                        gui.alteraVida(estado.jogadorThanos);
                                    } else if (!ganhou && !cartaDefensor.isJoia()) {
                                        gui.notificar("Voce perdeu contra " + cartaDefensor.getNome() + " que tem o numero " + cartaDefensor.getNumero());
                                        estado.jogadorThanos.setVida(estado.jogadorThanos.getVida() -1);
                                        gui.alteraVida(estado.jogadorThanos);
                                    }
                                }
                                break;

                            case 4:
                                // A token 4 gives a single ficha.
                                estado.jogadorThanos.setFichaDePoder(estado.jogadorThanos.getFichaDePoder() + 1);
                                gui.alteraFicha(estado.jogadorThanos.getFichaDePoder() ,true);
                                break;

                            case 5:
                                LinkedList<Carta> cartasMao;
                                cartasMao = estado.jogadorThanos.getCartasNaMao();
                                // Draws one card, after which the prompt reads three entries of
                                // cartasMao; the one picked goes to the end of the monte and the
                                // other two stay in the hand.
                                estado.jogadorThanos.comprarCarta();
                                LinkedList<Carta> cartasReorganizadas = new LinkedList<>();
                                String ultimaCarta = gui.escolherCartaString(
                                        "Escolha a carta para ficar na ultima posicao: " + "\n1-"
                                                + cartasMao.get(0).getNome() + " " + "\n2- "
                                                + cartasMao.get(1).getNome() + "\n3- "
                                                + cartasMao.get(2).getNome());
                                switch (ultimaCarta) {
                                    case "1":
                                        cartasReorganizadas.addLast(cartasMao.remove(0));
                                        break;
                                    case "2":
                                        cartasReorganizadas.addLast(cartasMao.remove(1));
                                        break;
                                    case "3":
                                        cartasReorganizadas.addLast(cartasMao.remove(2));
                                        break;
                                }
                                estado.jogadorThanos.colocarFinalMonte(cartasReorganizadas);
                                estado.jogadorThanos.setCartasNaMao(cartasMao);
                                gui.atualizaCombo(estado.jogadorThanos);
                                break;

                            case 6:
                                // A token 6 adds 2 life, the same as joia 6.
                                estado.jogadorThanos.setVida(estado.getJogadorThanos().getVida() + 2);
                                gui.alteraVida(estado.jogadorThanos);
                                break;

                            case 7:
                                // A token 7 played by Thanos sets his own life to 0, so the
                                // victory check at the end of this method declares the Heroi the
                                // winner.
                                estado.jogadorThanos.setVida(0);
                                gui.alteraVida(estado.jogadorThanos);
                                break;
                        }
                    }
                }
            }
        }

        // No winner has been checked yet, so a play that drops a life to 0 still refills hands,
        // refreshes the GUI and flips the turn here before the match is finalized.
        if (emAndamento) {
            distribuirCartas();
            gui.atualizaCombo(estado.jogadorThanos);
            gui.atualizaCombo(estado.jogadorHeroi);
            // Flipping estado.turno passes the move to the other side, and the GUI is told of the
            // new turn with this side's posicao.
            estado.setTurno(!estado.turno);
            gui.alteraTurno(estado.turno,posicao);
        }
        // Sent on every call, even when emAndamento was false and no effect ran.
        gui.jogavel.enviarJogada(estado);

        // The check runs after sending, so the peer gets the state before any reset and runs its
        // own check in receberEstado.
        verificarFinalPartida();
    }

    /**
     * Thanos's life is checked first, so the Heroi wins if both lives are 0. Thanos wins when the
     * Heroi's life is 0 or exactly six joias are on the table. Either way the match is reset
     * through finalizarPartida and fim is set.
     */
    public void verificarFinalPartida() {

        if (estado.jogadorThanos.getVida() == 0) {
            gui.notificar("Heroi Ganhou!");
            finalizarPartida(estado.jogadorHeroi.getNome());
            fim = true;
        } else if (estado.jogadorHeroi.getVida() == 0 || estado.joiasThanosNaMesa.size() == 6) {
            gui.notificar("Thanos Ganhou!");
            finalizarPartida(estado.jogadorThanos.getNome());
            fim = true;
        }
    }

    /**
     * eThanos picks whose fichas count. With at least one ficha the attacker gets +2, and one
     * ficha is spent only when that wins: 3 vs 4 gives 5 > 4, a win, but 2 vs 4 gives 4 > 4,
     * false. Without fichas the attacker must be strictly higher, so a tie goes to the defender.
     */
    public boolean compararValorDasCartas(int atacante, int defensor, boolean eThanos) {
        // eThanos e false quando o Heroi ataca

        if (eThanos == false) {
            // Se o Heroi tiver fichas, pode ganhar com pontos +2
            if (estado.jogadorHeroi.getFichaDePoder() != 0) {
                // Usa uma ficha e vence
                if (atacante + 2 > defensor) {
                    // The ficha is spent even when the attacker would have won without the bonus,
                    // for example 5 vs 3, and the GUI is given the new count for the Heroi.
                    estado.jogadorHeroi.setFichaDePoder(estado.jogadorHeroi.getFichaDePoder() - 1);
                    gui.alteraFicha(estado.jogadorHeroi.getFichaDePoder() ,false);
                    return true;
                } else {
                    return false;
                }
                // Se ele nao tiver fichas a vitoria é baseada no valor da carta
            } else {
                if (atacante > defensor) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // O Thanos atacando
            if (estado.jogadorThanos.getFichaDePoder() != 0) {
                // Se tiver fichas ele ganha mesmo que a carta seja menor
                if (atacante + 2 > defensor) {
                    // Same rule for Thanos: one ficha is spent on every bonus win, and the GUI is
                    // updated for his side.
                    estado.jogadorThanos.setFichaDePoder(estado.jogadorThanos.getFichaDePoder() - 1);
                    gui.alteraFicha(estado.jogadorThanos.getFichaDePoder() ,true);
                    return true;
                } else {
                    return false;
                }
                // Se não ele ganha baseado no valor da carta
            } else {
                if (atacante > defensor) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Gives back the estado held now, which is null on a side that has neither started a match nor
     * received a state.
     */
    public EstadoJogo informarEstado() {
        return this.estado;
    }

    /**
     * Replaces the local state with the one received from the other side and checks for a winner;
     * it does not deal cards or change the turn.
     */
    public void receberEstado(EstadoJogo estado) {
        this.estado = estado;
        verificarFinalPartida();

    }
}
