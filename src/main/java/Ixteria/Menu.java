package Ixteria;

import java.io.IOException;
import java.util.NoSuchElementException;

public class Menu {
	
	/**
	 * Row 0 holds only the title in column 0. Each later row is a main option in column 0, with
	 * its sub-options after it. Valid answers run from 1 to datos.length, and datos.length itself
	 * means "Finalizar".
	 */
	public static int menuPrincipal(String[][] datos) {//MENU DEL PROGRAMA
		int opc = 0;//Opcion elegida por el usuario
		System.out.println("\n\t\t" + datos[0][0] + "\n"); //Titulo del menu
		for (int i = 1; i < datos.length; i++) { //Muestro las opciones del menu
			for (int j = 0; j < datos[i].length; j++) {
				if (j == 0) {
					System.out.println(i + ". " + datos[i][j]); //Menu
				} else {
					System.out.println("\t" + (i + "." + j) + ". " + datos[i][j]); //Submenu
				}
			} if (i == datos.length -1) {
				System.out.println((i + 1) + ". Finalizar");//Fin del programa
			}

		}
		do {
			opc = leeNmenu("\n" + "Introduzca el numero de la opcion principal que desea ejecutar:"); //Leo la opcion elegida por el usuario
			// The loop repeats until the answer is in range. For example, with 4 rows the answer 4
			// is Finalizar and 5 is rejected.
			if (opc > datos.length || opc <= 0) { //Si la opcion no es valida
				System.err.println("\n\tError opcion no valida" + "\n\n\tVuelva a introducir el numero");
			} else if (opc < datos.length) { //Si no es igual a la de finalizar el programa
				System.out.println("\n\tHas elegido: " + datos[opc][0] + "\n");
			} else {
				System.out.println("\n\tHas elegido: Finalizar el programa\n");
			}

		} while (opc > datos.length || opc <= 0);

		return opc;
	}
	
	/**
	 * n selects the row. That row's column 0 is the submenu title, and the answer datos[n].length
	 * means leaving the submenu.
	 */
	public static int submenu(String[][] datos, int n) {//SUBMENU
		int opc = 0;//OPciones del submenu
		System.out.println("\n\t\t" + datos[n][0] + "\n");//Muestro el titulo del submenu
		
		for (int i = 1; i < datos[n].length; i++) {//Muestro las opciones del submenu 
			System.out.println(i + ". " + datos[n][i]);
			if (i == datos[n].length-1) {
				System.out.println(i + 1 + ". Finalizar");
			}
		}
		do {
			opc = leeNmenu("\nIntroduzca el numero de la opcion que desea ejecutar:");//Leo la opcion elegida por el usuario
			if (opc > datos[n].length || opc <= 0) {//Si no es una opcion valida
				System.err.println("\n\tError opcion no valida\n"+ "\n\tVuelva a introducir el numero");
			}else if (opc < datos[n].length) {//Si no es la de finalizar
				System.out.println("\n\tHas elegido: " + datos[n][opc] + "\n");
			}else {
				System.out.println("\n\tHas elegido: Finalizar " + datos[n][0] + "\n");
			}

		} while (opc > datos[n].length || opc <= 0);

		return opc;
	}
		
	/**
	 * This uses the same layout as menuPrincipal, with a flat array: index 0 is the title and
	 * datos.length means finish.
	 */
	public static int menu(String[] datos) {//MENU SIMPLE
		int opc = 0;
		System.out.println("\n\t\t" + datos[0] + "\n");
		for (int i = 1; i < datos.length; i++) {
			System.out.println(i + ". " + datos[i]);
			if (i == datos.length-1) {
				System.out.println(i + 1 + ". Finalizar");
			}
		}
		do {
			opc = leeNmenu("\nIntroduzca el numero de la opcion que desea ejecutar:");
			if (opc > datos.length || opc <= 0) {
				System.err.println("\n\tError opcion no valida" + "\n\n\tVuelva a introducir el numero");
			}else if (opc < datos.length) {
				System.out.println("\n\tHas elegido: " + datos[opc] + "\n");
			}else {
				System.out.println("\n\tHas elegido: Finalizar el programa\n");
			}

		} while (opc > datos.length || opc <= 0);

		return opc;
	}

	//Métodos que lee.
	private static String leeDeTecladomenu() {//Lee el teclado hasta un salto de linea
		int tecla;
		String cadena;
		boolean fin;

		fin = false;
		cadena = "";
		while (fin == false) {
			try {
				tecla = System.in.read();
				// This reads one byte at a time and stops at end of input or a newline. Control
				// characters such as '\r' are dropped, so Windows line endings still parse. End of
				// input with nothing read throws, as no answer can come any more.
				if (tecla < 0 && cadena.isEmpty()) {
					throw new NoSuchElementException("Fin de la entrada: no hay opcion que leer");
				}
				if (tecla < 0 || tecla == '\n') {
					fin = true;
				} else if (Character.isISOControl(tecla) == false) {
					cadena = cadena + (char) tecla;
				}
			} catch (IOException ex) { //Entrada cerrada: tampoco llegara ninguna opcion
				throw new NoSuchElementException("Fin de la entrada: no hay opcion que leer", ex);
			}
		}
		return cadena;
	} 
	
	private static int leeNmenu(String mensaje) {//Lee un entero y muestra el mensaje pasado por parametro
		boolean incorrecto = true;
		int numero = 0;
		while (incorrecto == true) {
			System.out.print(mensaje);
			try {
				// An empty line or any non-integer throws and makes the prompt repeat.
				numero = Integer.parseInt(leeDeTecladomenu().trim());
				incorrecto = false;
			} catch (NumberFormatException ex) {
				incorrecto = true;
				System.err.println("NO ES UN N\ufffdMERO ENTERO V\ufffdLIDO: Vuelve a intentarlo.");
			}
		}
		return numero;
	} 
	
}
