public class main {
	/*Método principal da exibição*/
	public static GUI gui= new GUI(); //Instancia de GUI
	public static void main(String[] args) {
		gui.iniciar(); //Inicia o método iniciar da classe
	}
	
}
