/*
 * Stand-in do framework NetGames: a mensagem trocada entre Cliente e o servidor stand-in.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * tipo diz o que a mensagem e ("conectar", "conectado", "iniciar", "partida", "recusa", "jogada",
 * "encerrar", "encerrada"); texto leva um nome ou um aviso, posicao a posicao na partida e jogada
 * o lance.
 */
public record Mensagem(String tipo, String texto, int posicao, Jogada jogada) implements Serializable {
}
