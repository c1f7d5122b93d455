/*
 * Runs a two-level menu loop until the main menu returns datos.length, then shows a one-level
 * colour menu and prints the chosen number.
 */
import Ixteria.Menu;

public class Ejemplo {

	public static void main(String[] args) {
		String[][] datos = { { "TIENDA" }, { "Clientes", "Alta", "Baja" }, { "Productos", "Listar", "Buscar", "Borrar" } };
		int opc = Menu.menuPrincipal(datos);
		while (opc != datos.length) { //Hasta que se elija Finalizar
			int sub = Menu.submenu(datos, opc);
			// A submenu result equal to the row length is its closing option, so nothing runs.
			if (sub != datos[opc].length) {
				System.out.println("Ejecutando " + datos[opc][0] + " > " + datos[opc][sub]);
			}
			opc = Menu.menuPrincipal(datos);
		}
		String[] colores = { "COLOR FAVORITO", "Rojo", "Verde", "Azul" };
		int color = Menu.menu(colores);
		System.out.println("Opcion elegida: " + color);
	}
}
