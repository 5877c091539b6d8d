/*
 * Stand-in do framework NetGames (pacote br.ufsc.inf.leobr.cliente), que nenhum registro publica:
 * escrito a partir de quem o usa neste jogo.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * Um lance enviado ao outro jogador. Atravessa a rede, por isso e Serializable.
 */
public interface Jogada extends Serializable {
}
