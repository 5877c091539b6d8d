import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Jogar cartas, o fim da partida e as Joias, numa partida entre Ana (Thanos) e Bruno (heroi).
 */
class PartidaTest {
    private Mesa mesa;
    private JanelaDeTeste ana;
    private JanelaDeTeste bruno;

    @BeforeEach
    void abrir() throws IOException {
        // A new server and new windows for every test, so no state carries over from the previous
        // test.
        mesa = new Mesa();
        ana = mesa.conectada("Ana");
        // Os botoes e combos do GUI sao estaticos: numa JVM com duas janelas, sao os da ultima
        // aberta, a do Bruno
        bruno = mesa.conectada("Bruno");
        // Returns only after Bruno has a new battlefield holding Thanos's state, so every test
        // starts with both sides holding a state.
        mesa.iniciarPartida(ana, bruno);
    }

    @AfterEach
    void fechar() throws IOException {
        // close disconnects the windows, stops the server, disposes the frames and fails the test
        // if any thread threw an uncaught exception.
        mesa.close();
    }

    /**
     * Read again on each call instead of kept in a field, because a new match replaces
     * campoBatalha and its state.
     */
    private EstadoJogo thanos() {
        return ana.campoBatalha.estado;
    }

    private EstadoJogo heroi() {
        return bruno.campoBatalha.estado;
    }

    @Test
    void cartaJogadaFazEfeitoPassaOTurnoEChegaAoOutro() {
        Mesa.naEdt(() -> {
            Mesa.segurar(thanos().jogadorThanos, "Proxima Meia-Noite", "Outrider", "Corvus Galive");
            ana.atualizaCombo(thanos().jogadorThanos);
            // The combo is static and so belongs to Bruno's window, but pegarSelecao is called on
            // Ana's window with her player, so the selected name is played as Thanos.
            GUI.thanosCombo.setSelectedItem("Proxima Meia-Noite");
            ana.pegarSelecao(thanos().jogadorThanos);
        });

        // Expects Proxima Meia-Noite to give one power token and the hand to be back at 3 cards
        // after the play.
        assertEquals(1, thanos().jogadorThanos.getFichaDePoder());
        assertEquals(3, thanos().jogadorThanos.getCartasNaMao().size());
        assertFalse(thanos().turno);
        // turno is a flag of the shared state, true on both sides at the start, so the hero's copy
        // turning false shows that Ana's move has arrived.
        Mesa.esperar(() -> !heroi().turno);
        assertEquals(1, heroi().jogadorThanos.getFichaDePoder());
        assertEquals("Proxima Meia-Noite", heroi().ultimaCarta.getNome());
        assertEquals("Proxima Meia-Noite", heroi().cartasDescartadasThanos.getLast().getNome());
    }

    @Test
    void vidaZeroOuSeisJoiasNaMesaEncerramAPartida() {
        Mesa.naEdt(() -> {
            Mesa.segurar(thanos().jogadorThanos, "Thanos", "Outrider", "Corvus Galive");
            // o token 7 jogado zera a vida do proprio Thanos
            ana.campoBatalha.realizarCarta(thanos().jogadorThanos.verificarMao(0), true);
        });
        // Ana's notice is immediate because the card is played in her window, while Bruno's has to
        // cross the server, hence the wait.
        assertTrue(ana.avisos.contains("Heroi Ganhou!"));
        Mesa.esperar(() -> bruno.avisos.contains("Heroi Ganhou!"));
        // Both sides are expected to be reset after the end: Thanos back to 10 life, the hero to
        // 20, and both hands empty.
        for (EstadoJogo estado : List.of(thanos(), heroi())) {
            assertEquals(10, estado.jogadorThanos.getVida());
            assertEquals(20, estado.jogadorHeroi.getVida());
            assertTrue(estado.jogadorThanos.getCartasNaMao().isEmpty());
            assertTrue(estado.jogadorHeroi.getCartasNaMao().isEmpty());
        }

        // uma nova partida, que o Thanos ganha com a sexta joia na mesa
        mesa.iniciarPartida(ana, bruno);
        Mesa.naEdt(() -> {
            Mesa.segurar(thanos().jogadorThanos, "Joia da Mente", "Joia da Alma", "Joia do Espaco",
                    "Joia da Realidade", "Joia do Tempo", "Joia do Poder");
            // Five jewels go straight onto the table without being played; playing the sixth one
            // afterwards makes six on the table, which ends the match.
            for (int i = 0; i < 5; i++) {
                thanos().joiasThanosNaMesa.add(thanos().jogadorThanos.getCartasNaMao().removeFirst());
            }
            ana.campoBatalha.realizarCarta(thanos().jogadorThanos.verificarMao(0), true);
        });
        assertTrue(ana.avisos.contains("Thanos Ganhou!"));
        Mesa.esperar(() -> bruno.avisos.contains("Thanos Ganhou!"));
        assertTrue(thanos().joiasThanosNaMesa.isEmpty());
        assertTrue(GUI.joias.isEmpty());
    }

    @Test
    void joiasListaAsJogadasOuAvisaQueNaoHa() {
        // The button is static and so belongs to Bruno's window, which is why the notice is looked
        // for in bruno.avisos.
        Mesa.naEdt(GUI.thanosStones::doClick);
        assertEquals("Voce nao possui joias", bruno.avisos.get(bruno.avisos.size() - 1));

        Mesa.naEdt(() -> {
            Mesa.segurar(thanos().jogadorThanos, "Joia do Poder", "Outrider", "Corvus Galive");
            ana.campoBatalha.realizarCarta(thanos().jogadorThanos.verificarMao(0), true);
        });
        assertEquals(3, thanos().jogadorThanos.getFichaDePoder());
        assertTrue(GUI.joias.contains("Joia do Poder"));
    }

    @Test
    void compararValorDasCartas() {
        CampoBatalha campo = ana.campoBatalha;
        Mesa.naEdt(() -> {
            // sem fichas vence so o maior valor: empate perde
            assertTrue(campo.compararValorDasCartas(4, 3, false));
            assertFalse(campo.compararValorDasCartas(4, 4, false));
            // uma ficha soma 2 e e gasta so quando vence
            thanos().jogadorHeroi.setFichaDePoder(2);
            // With tokens, 2 is added to the first value: 2+2=4 does not beat 4, so the token is
            // kept, while 3+2=5 beats 4 and one token is spent, leaving 1.
            assertFalse(campo.compararValorDasCartas(2, 4, false));
            assertEquals(2, thanos().jogadorHeroi.getFichaDePoder());
            assertTrue(campo.compararValorDasCartas(3, 4, false));
            assertEquals(1, thanos().jogadorHeroi.getFichaDePoder());
            // o Thanos usa as fichas dele, nao as do heroi
            thanos().jogadorThanos.setFichaDePoder(1);
            // With the third argument true, Thanos's own token counts: 5+2=7 beats 6 and his token
            // drops to 0 while the hero keeps 1; with no tokens left, 6 against 6 loses.
            assertTrue(campo.compararValorDasCartas(5, 6, true));
            assertEquals(0, thanos().jogadorThanos.getFichaDePoder());
            assertEquals(1, thanos().jogadorHeroi.getFichaDePoder());
            assertFalse(campo.compararValorDasCartas(6, 6, true));
        });
    }

    /**
     * O heroi joga a carta 1 chutando numero; antes os descartes voltam aos montes e a mao do
     * Thanos e montada.
     */
    private void heroiChuta(int numero, String... maoThanos) {
        Mesa.naEdt(() -> {
            // The discards go back to the decks first because segurar takes the named cards from
            // the deck and fails with orElseThrow if one of them is sitting in the discard pile
            // from an earlier call.
            heroi().jogadorHeroi.getBaralho().getCartas().addAll(heroi().cartasDescartadasHeroi);
            heroi().cartasDescartadasHeroi.clear();
            heroi().jogadorThanos.getBaralho().getCartas().addAll(heroi().cartasDescartadasThanos);
            heroi().cartasDescartadasThanos.clear();
            Mesa.segurar(heroi().jogadorThanos, maoThanos);
            Mesa.segurar(heroi().jogadorHeroi, "Homem Aranha", "Hulk");
            // The guessed number is consumed by escolherCarta when card 0, Homem Aranha, is played
            // from Bruno's side.
            bruno.respostas.add(numero);
            bruno.campoBatalha.realizarCarta(heroi().jogadorHeroi.verificarMao(0), false);
        });
    }

    @Test
    void carta1DoHeroiAcertandoJoiaTokenOu7EErrando() {
        // Guessing 3 with Joia do Espaco in Thanos's hand costs him one life, from 10 to 9.
        heroiChuta(3, "Corvus Galive", "Joia do Espaco", "Estrela Negra");
        // a joia acertada volta ao monte do Thanos, que e embaralhado: a mao completada pode
        // tira-la de novo, mas ela esta uma vez so entre a mao e o monte, e nao no descarte
        assertEquals(9, heroi().jogadorThanos.getVida());
        assertTrue(bruno.avisos.contains("Voce acertou, Thanos tinha a carta escolhida, a carta era : Joia do Espaco"));
        LinkedList<Carta> maoEMonte = new LinkedList<>(heroi().jogadorThanos.getCartasNaMao());
        maoEMonte.addAll(heroi().jogadorThanos.getBaralho().getCartas());
        assertEquals(1, maoEMonte.stream().filter(c -> c.getNome().equals("Joia do Espaco")).count());
        assertTrue(heroi().cartasDescartadasThanos.isEmpty());

        // Guessing 2 takes a second life, from 9 to 8, and the test expects Corvus Galive to be
        // the last card in the discard pile.
        heroiChuta(2, "Corvus Galive", "Joia da Alma", "Estrela Negra");
        // o primeiro 2 da mao e o token, que vai ao descarte
        assertEquals(8, heroi().jogadorThanos.getVida());
        assertEquals("Corvus Galive", heroi().cartasDescartadasThanos.getLast().getNome());

        // A miss leaves the life at 8, and the miss notice is the last one shown.
        heroiChuta(6, "Corvus Galive", "Joia da Alma", "Estrela Negra");
        assertEquals(8, heroi().jogadorThanos.getVida());
        assertEquals("Voce errou, Thanos nao tinha a carta escolhida.", bruno.avisos.get(bruno.avisos.size() - 1));

        heroiChuta(7, "Corvus Galive", "Thanos", "Estrela Negra");
        assertTrue(bruno.avisos.contains("Heroi Ganhou!"));
    }

    @Test
    void token5DoThanosCompraUmaCartaSoUmaVez() {
        Mesa.naEdt(() -> {
            Mesa.segurar(thanos().jogadorThanos, "Fauce de Ebano", "Corvus Galive", "Estrela Negra");
            // The answer "1" is taken by escolherCartaString during the token 5 effect.
            ana.respostas.add("1");
            ana.campoBatalha.realizarCarta(thanos().jogadorThanos.verificarMao(0), true);
        });
        LinkedList<Carta> mao = thanos().jogadorThanos.getCartasNaMao();
        LinkedList<Carta> monte = thanos().jogadorThanos.getBaralho().getCartas();
        // Three cards in the hand, all different, show that the effect drew only one card; the
        // total of 13 across hand, deck, discard pile and jewels on the table shows that no card
        // was lost or duplicated.
        assertEquals(3, new HashSet<>(mao).size());
        assertEquals(3, mao.size());
        assertEquals("Corvus Galive", monte.getLast().getNome());
        assertEquals(13, mao.size() + monte.size() + thanos().cartasDescartadasThanos.size()
                + thanos().joiasThanosNaMesa.size());
    }

    @Test
    void distribuirCartasCompletaAsMaosERefazOMonteComODescarte() {
        Mesa.naEdt(() -> {
            EstadoJogo estado = thanos();
            LinkedList<Carta> monteHeroi = estado.jogadorHeroi.getBaralho().getCartas();
            while (monteHeroi.size() > 2) {
                estado.cartasDescartadasHeroi.add(monteHeroi.removeFirst());
            }
            estado.cartasDescartadasHeroi.add(estado.jogadorHeroi.getCartasNaMao().removeFirst());
            estado.cartasDescartadasThanos.add(estado.jogadorThanos.getCartasNaMao().removeFirst());
            estado.cartasDescartadasThanos.add(estado.jogadorThanos.getCartasNaMao().removeFirst());

            ana.campoBatalha.distribuirCartas();

            // The hero's hand is back at 2 and his deck at 14 with the discard pile empty, so the
            // discards were put back into the deck; Thanos goes from 1 card to 3 and keeps his 2
            // discards.
            assertEquals(2, estado.jogadorHeroi.getCartasNaMao().size());
            assertEquals(14, monteHeroi.size());
            assertTrue(estado.cartasDescartadasHeroi.isEmpty());
            assertEquals(3, estado.jogadorThanos.getCartasNaMao().size());
            assertEquals(2, estado.cartasDescartadasThanos.size());
        });
    }

    @Test
    void receberJogadaRecusaClasseForaDoJogo() throws IOException {
        EstadoJogo estado = thanos();
        // java.util.concurrent.atomic nao e java.util: o filtro recusa o estado inteiro
        ((LinkedList<Object>) (LinkedList<?>) estado.joiasThanosNaMesa).add(new AtomicInteger(1));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream saida = new ObjectOutputStream(bytes)) {
            saida.writeObject(estado);
        }
        EstadoJogo antes = heroi();

        try {
            Mesa.naEdt(() -> bruno.jogavel.receberJogada(new Lance(bytes.toByteArray())));
        } catch (NullPointerException e) {
            // o estado recusado chega como null ao fim de partida
        }

        EstadoJogo depois = heroi();
        // A refused state must leave Bruno with either no state or the same state object as
        // before, never a new state built from the received bytes.
        assertTrue(depois == null || depois == antes);
        // o estado anterior volta, para que o aviso de fim de partida do Mesa.close o encontre
        Mesa.naEdt(() -> bruno.campoBatalha.estado = antes);
    }
}
