import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * Serializable along with its ImageIcon, so a card and its image are written out together. Without
 * an equals override, list lookups compare by identity.
 */
public class Carta implements Serializable {

    // Atributos necessarios
    private String nome;
    private int numero;
    private String descrEfeito;
    /**
     * True for every card of BaralhoThanos, false for every card of BaralhoHeroi.
     */
    private boolean classeThanosOuHeroi;
    private boolean joia; // indica se a carta eh uma joia
    private ImageIcon imagem;

    // Construtor
    public Carta() {
        
    }
    /**
     * Values are stored as given, with no checks. The ImageIcon reference is kept, not copied. The
     * empty constructor above leaves nome, descrEfeito and imagem null, numero 0 and both flags
     * false.
     */
    public Carta(String nome, int numero, String descrEfeito, boolean classeThanosOuHeroi, boolean joia, ImageIcon imagem) {
        this.nome = nome;
        this.numero = numero;
        this.descrEfeito = descrEfeito;
        this.classeThanosOuHeroi = classeThanosOuHeroi;
        this.joia = joia;
        this.imagem = imagem;
    }

    // Metodos necessarios

    // Metodo para retornar o nome de uma carta especifica
    public String getNome() {
        return nome;
    }

    // Metodo para modificar o nome de uma carta especifica
    public void setNome(String nome) {
        this.nome = nome;
    }

    // Metodo para retornar o numero de uma carta especifica
    public int getNumero() {
        return numero;
    }

    // Metodo para modificar o numero de uma carta especifica
    public void setNumero(int numero) {
        this.numero = numero;
    }

    // Metodo para retornar a descricao do efeito de uma carta especifica
    public String getDescrEfeito() {
        return descrEfeito;
    }

    // Metodo para modificar a descricao do efeito de uma carta especifica
    public void setDescrEfeito(String descrEfeito) {
        this.descrEfeito = descrEfeito;
    }

    // Metodo para retornar a classe ou detentor de uma carta especifica
    public boolean isClasseThanosOuHeroi() {
        return classeThanosOuHeroi;
    }

    // Metodo para modificar a classe ou detentor de uma carta especifica
    public void setClasseThanosOuHeroi(boolean classeThanosOuHeroi) {
        this.classeThanosOuHeroi = classeThanosOuHeroi;
    }

    // Metodo para obter se eh ou nao eh uma carta de joia
    public boolean isJoia() {
        return joia;
    }

    // Metodo para modificar se eh ou nao eh uma carta de joia
    public void setJoia(boolean joia) {
        this.joia = joia;
    }

    // Metodo para obter a imagem de uma carta especifica
    public ImageIcon getImagem() {
        return imagem;
    }

    // Metodo para modificar a imagem de uma carta especifica
    public void setImagem(ImageIcon imagem) {
        this.imagem = imagem;
    }

} // fim classe Carta
