/*
 * Carries one serialized EstadoJogo as raw bytes, so NetGames can send the whole game state as a
 * move.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Lance implements Jogada{
	
	private static final long serialVersionUID = 1L;
	public byte[] estadoJogo;
	
	public Lance(byte[] estado){
		this.estadoJogo = estado;
	}
	
	public byte[] getEstadoJogo(){
		return estadoJogo;
	}
	
	public void setEstadoJogo(byte[] estadoJogo){
		this.estadoJogo = estadoJogo;
	}

}
