/*
 * Builds the Thanos player's draw pile of thirteen cards, all with classeThanosOuHeroi true, and
 * shuffles it before returning. Six are gem cards (joia true) valued 1 through 6. The rest are two
 * Outrider cards valued 1, one card each valued 2 to 5, and a single Thanos card valued 7, the
 * highest value in either deck. The list comes from Baralho's constructor, and comprarCarta later
 * removes cards from its front.
 */
import javax.swing.ImageIcon;

/**
 * Serializable comes through Baralho even though this class has no implements clause of its own.
 */
public class BaralhoThanos extends Baralho {

    public BaralhoThanos() {
        super();

        // Atributos necessarios
        String nome;
        int numero;
        String descrEfeito;
        boolean classeThanosOuHeroi;
        boolean joia;
        ImageIcon imagem;
        // True marks a Thanos card; BaralhoHeroi passes false.
        classeThanosOuHeroi = true;

        // Contrutor de cada carta

        // Cria duas cartas Outrider pro baralho
        for (int i = 0; i <= 1; i++) {
            // The loop runs for i equal to 0 and 1, adding two separate Outrider objects with
            // equal fields and the same image path; changing one does not affect the other.
            nome = "Outrider";
            numero = 1;
            descrEfeito = "";  // Descricao vazia nas cartas
            joia = false;
            imagem = new ImageIcon("Imagens/carta1Thanos.jpg");

            // This c is scoped to the loop body, which is why another Carta c can be declared
            // after the loop.
            Carta c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
            cartas.add(c);
        }

        nome = "Joia da Mente";
        numero = 1;
        descrEfeito = "";  // Descricao vazia nas cartas
        // joia true marks the gem cards. In insertion order they alternate with the plain cards of
        // the same value, but the shuffle at the end removes that order.
        joia = true;
        imagem = new ImageIcon("Imagens/carta1joia.jpg");
        Carta c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Corvus Galive";
        numero = 2;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta2Thanos.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Joia da Alma";
        numero = 2;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = true;
        imagem = new ImageIcon("Imagens/carta2joia.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Estrela Negra";
        numero = 3;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta3Thanos.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Joia do Espaco";
        numero = 3;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = true;
        imagem = new ImageIcon("Imagens/carta3joia.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Proxima Meia-Noite";
        numero = 4;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta4Thanos.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Joia do Poder";
        numero = 4;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = true;
        imagem = new ImageIcon("Imagens/carta4joia.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Fauce de Ebano";
        numero = 5;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta5Thanos.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Joia da Realidade";
        numero = 5;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = true;
        imagem = new ImageIcon("Imagens/carta5joia.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Joia do Tempo";
        numero = 6;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = true;
        imagem = new ImageIcon("Imagens/carta6joia.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        nome = "Thanos";
        // A value of 7 is above every other card value in both decks.
        numero = 7;
        descrEfeito = "";  // Descricao vazia nas cartas
        joia = false;
        imagem = new ImageIcon("Imagens/carta7Thanos.jpg");
        c = new Carta(nome, numero, descrEfeito, classeThanosOuHeroi, joia, imagem);
        cartas.add(c);

        // Shuffles the full thirteen-card list once, after the last add.
        embaralhar();

    } // fim construtor

} // fim classe BaralhoThanos
