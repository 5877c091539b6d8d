/*
 * Stand-in do servidor NetGames, que nao e reconstruido: guarda os jogadores conectados, comeca
 * partidas entre dois deles, repassa os lances e avisa quando uma partida acaba.
 * Uso: java -cp target/thanos-herois.jar br.ufsc.inf.leobr.servidor.Servidor [porta]
 */
package br.ufsc.inf.leobr.servidor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import br.ufsc.inf.leobr.cliente.Cliente;
import br.ufsc.inf.leobr.cliente.Mensagem;

public class Servidor {

    private final ServerSocket servidor;
    private final List<Conexao> jogadores = new ArrayList<>();

    public Servidor(int porta) throws IOException {
        servidor = new ServerSocket(porta);
    }

    public int getPorta() {
        return servidor.getLocalPort();
    }

    /** Aceita jogadores ate o socket do servidor ser fechado. */
    public void atender() {
        try {
            while (true) {
                new Thread(new Conexao(servidor.accept())).start();
            }
        } catch (IOException e) {
            // servidor fechado
        }
    }

    public void fechar() throws IOException {
        servidor.close();
    }

    public static void main(String[] args) throws IOException {
        Servidor servidor = new Servidor(args.length > 0 ? Integer.parseInt(args[0]) : Cliente.PORTA_PADRAO);
        System.out.println("Servidor NetGames (stand-in) na porta " + servidor.getPorta());
        servidor.atender();
    }

    private synchronized void tratar(Conexao jogador, Mensagem mensagem) {
        switch (mensagem.tipo()) {
            case "conectar":
                jogador.nome = mensagem.texto();
                jogadores.add(jogador);
                jogador.enviar(new Mensagem("conectado", "Conectado ao servidor como " + jogador.nome, 0, null));
                break;
            case "iniciar":
                // Uma nova partida e com o mesmo oponente, ou com o primeiro jogador livre
                Conexao outro = jogador.oponente;
                for (Conexao j : jogadores) {
                    if (outro == null && j != jogador && j.oponente == null) {
                        outro = j;
                    }
                }
                if (outro == null) {
                    jogador.enviar(new Mensagem("recusa", "Nao ha outro jogador conectado", 0, null));
                    break;
                }
                jogador.oponente = outro;
                outro.oponente = jogador;
                outro.enviar(new Mensagem("partida", jogador.nome, 2, null));
                jogador.enviar(new Mensagem("partida", outro.nome, 1, null));
                break;
            case "jogada":
                if (jogador.oponente != null) {
                    jogador.oponente.enviar(mensagem);
                }
                break;
            case "encerrar":
                encerrar(jogador);
                break;
        }
    }

    private synchronized void sair(Conexao jogador) {
        jogadores.remove(jogador);
        encerrar(jogador);
    }

    private void encerrar(Conexao jogador) {
        if (jogador.oponente != null) {
            jogador.oponente.enviar(new Mensagem("encerrada", null, 0, null));
            jogador.oponente.oponente = null;
            jogador.oponente = null;
        }
    }

    private class Conexao implements Runnable {
        private final Socket socket;
        private ObjectOutputStream saida;
        private String nome;
        private Conexao oponente;

        Conexao(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (socket) {
                saida = new ObjectOutputStream(socket.getOutputStream());
                ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
                while (true) {
                    tratar(this, (Mensagem) entrada.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                // o jogador saiu
            } finally {
                sair(this);
            }
        }

        void enviar(Mensagem mensagem) {
            try {
                saida.writeObject(mensagem);
                saida.flush();
                saida.reset();
            } catch (IOException e) {
                // a conexao deste jogador caiu; sua propria thread trata a saida
            }
        }
    }
}
