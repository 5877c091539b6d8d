/*
 * Builds the hero player's draw pile. The constructor appends sixteen Carta objects to the cartas
 * list inherited from Baralho and then shuffles it with Baralho.embaralhar, so a new BaralhoHeroi
 * is ready for comprarCarta to take cards from the front. Every card has classeThanosOuHeroi false
 * and joia false. Values run from 1 to 6: three cards each for 1 through 4 and two each for 5 and
 * 6, and each card has its own image file.
 */
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * Repeating Serializable here adds nothing, since Baralho already implements it; this class adds
 * no fields, only the card set.
 */
public class BaralhoHeroi extends Baralho implements Serializable {

    /**
     * Relies on super() having created the empty list before any add. Each add appends, so until
     * the final shuffle the pile order is the insertion order below.
     */
    public BaralhoHeroi() {
        super();

        // Atributos necessarios
        String nome;
        // These locals are reassigned for each card and handed to a new Carta each time, so
        // reusing them between cards does not change cards already added.
        int numero;
        String descrEfeito;
        boolean classeThanosOuHeroi;
        boolean joia;
        ImageIcon imagem;
        // Every card in this deck gets false; BaralhoThanos passes true, so the flag tells the two
        // decks apart.
        classeThanosOuHeroi = false;

        // Contrutor de cada carta

        nome = "Homem Aranha";
        numero = 1;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        // ImageIcon(String) takes a file path, so Imagens/ is resolved against the directory the
        // program is launched from, not the classpath.
        imagem = new ImageIcon("Imagens/carta1Heroi.jpg");

        // The local c is reused for every card, but each new Carta is a separate object, so the
        // list ends up with sixteen distinct entries.
        Carta c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Nebulosa";
        numero = 1;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta1Heroi2.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Senhor das Estrelas";
        numero = 1;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta1Heroi3.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Viuva Negra";
        // Apart from name and image, numero is the only field that differs between hero cards; the
        // cards are added in groups of equal value.
        numero = 2;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta2Heroi1.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Homem Formiga e Vespa";
        numero = 2;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta2Heroi2.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Gamora";
        numero = 2;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta2Heroi3.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Hulk";
        numero = 3;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta3Heroi1.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Thor";
        numero = 3;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta3Heroi2.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Capitao America";
        numero = 3;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta3Heroi3.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Doutor Estranho";
        numero = 4;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta4Heroi1.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Falcao";
        numero = 4;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta4Heroi2.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Pantera Negra";
        numero = 4;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta4Heroi3.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Visao";
        numero = 5;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta5Heroi1.jpg");

        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Feiticeira Escarlate";
        numero = 5;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta5Heroi2.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Homem de Ferro";
        numero = 6;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta6Heroi1.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Capita Marvel";
        numero = 6;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta6Heroi2.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        // Shuffle last, once all sixteen cards are in; shuffling earlier would leave the cards
        // added afterwards in fixed positions at the end of the list.
        embaralhar();

    } // fim construtor

} // fim classe BaralhoHeroi
