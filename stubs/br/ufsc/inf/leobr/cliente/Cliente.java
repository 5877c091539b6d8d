/*
 * Stand-in do framework NetGames: a parte cliente, que fala com o servidor stand-in
 * (br.ufsc.inf.leobr.servidor.Servidor) por um socket TCP.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.function.Consumer;

public class Cliente {

    public static final int PORTA_PADRAO = 5555;

    private final Consumer<Mensagem> ouvinte;
    private Socket socket;
    private ObjectOutputStream saida;

    /**
     * ouvinte recebe, numa thread propria, cada aviso do servidor depois da conexao.
     */
    public Cliente(Consumer<Mensagem> ouvinte) {
        this.ouvinte = ouvinte;
    }

    /**
     * Conecta em "host" ou "host:porta", registra o nome e devolve a resposta do servidor.
     */
    public String conectar(String endereco, String nome) throws IOException, ClassNotFoundException {
        int doisPontos = endereco.lastIndexOf(':');
        String host = doisPontos < 0 ? endereco : endereco.substring(0, doisPontos);
        int porta = doisPontos < 0 ? PORTA_PADRAO : Integer.parseInt(endereco.substring(doisPontos + 1));
        socket = new Socket(host, porta);
        saida = new ObjectOutputStream(socket.getOutputStream());
        ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
        enviar(new Mensagem("conectar", nome, 0, null));
        String resposta = ((Mensagem) entrada.readObject()).texto();
        Thread leitor = new Thread(() -> {
            try {
                while (true) {
                    ouvinte.accept((Mensagem) entrada.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                // conexao encerrada
            }
        });
        leitor.setDaemon(true);
        leitor.start();
        return resposta;
    }

    public synchronized void enviar(Mensagem mensagem) throws IOException {
        saida.writeObject(mensagem);
        saida.flush();
        // Esquece os objetos ja enviados, para que cada lance va inteiro
        saida.reset();
    }

    public void desconectar() throws IOException {
        socket.close();
    }
}
