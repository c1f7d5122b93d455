/*
 * Tests Menu's three entry points by feeding scripted text through System.in and capturing
 * System.out and System.err in byte buffers. Each test calls ejecutar with a lambda wrapping one
 * menu call, then checks the returned option and the captured text. restaurar puts the original
 * streams back after every test. The buffers are instance fields, so output from several calls in
 * one test accumulates and counts add up across them.
 */
package Ixteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.NoSuchElementException;
import java.util.function.IntSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MenuTest {

	/**
	 * Row 0 holds only the title; each later row is an option name followed by its subitems, so
	 * row 1 has two suboptions and row 2 none.
	 */
	private static final String[][] DATOS = { { "Gestion" }, { "Altas", "Cliente", "Producto" }, { "Bajas" } };
	private static final String[] SIMPLE = { "Colores", "Rojo", "Verde" };

	/**
	 * Captured when the instance is built, before any test replaces the streams.
	 */
	private final InputStream entradaOriginal = System.in;
	private final PrintStream salidaOriginal = System.out;
	private final PrintStream errorOriginal = System.err;
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private final ByteArrayOutputStream error = new ByteArrayOutputStream();

	@AfterEach
	void restaurar() {
		System.setIn(entradaOriginal);
		System.setOut(salidaOriginal);
		System.setErr(errorOriginal);
	}

	//Ejecuta el menu con la entrada dada y devuelve la opcion elegida
	private int ejecutar(String entrada, IntSupplier menu) {
		System.setIn(new ByteArrayInputStream(entrada.getBytes()));
		System.setOut(new PrintStream(salida, true));
		System.setErr(new PrintStream(error, true));
		return menu.getAsInt();
	}

	private int veces(String texto, String buscado) {
		// Limit -1 keeps trailing empty pieces, so a match at the end still counts: "aXbX" split
		// on X gives 3 pieces, count 2; buscado is a regex.
		return texto.split(buscado, -1).length - 1;
	}

	//Comprueba la opcion devuelta y que la salida contiene cada texto
	private void comprobar(int esperada, String entrada, IntSupplier menu, String... textos) {
		assertEquals(esperada, ejecutar(entrada, menu));
		for (String texto : textos) {
			assertTrue(salida.toString().contains(texto), texto);
		}
	}

	@Test
	void menuPrincipalMuestraOpcionesYSubopciones() {
		comprobar(2, "2\n", () -> Menu.menuPrincipal(DATOS), "\t\tGestion\n",
				"1. Altas\n\t1.1. Cliente\n\t1.2. Producto\n2. Bajas\n3. Finalizar\n", "Has elegido: Bajas");
	}

	@Test
	void submenuMuestraLasOpcionesDeSuFila() {
		comprobar(2, "2\n", () -> Menu.submenu(DATOS, 1), "\t\tAltas\n", "1. Cliente\n2. Producto\n3. Finalizar\n",
				"Has elegido: Producto");
	}

	@Test
	void menuSimpleMuestraSusOpciones() {
		comprobar(1, "1\n", () -> Menu.menu(SIMPLE), "\t\tColores\n", "1. Rojo\n2. Verde\n3. Finalizar\n",
				"Has elegido: Rojo");
	}

	@Test
	void rechazaFueraDeRangoYAceptaFinalizar() {
		// Each run rejects 0 and 4 before accepting 3, the Finalizar entry of a three-item list,
		// so three runs give six errors.
		assertEquals(3, ejecutar("0\n4\n3\n", () -> Menu.menuPrincipal(DATOS)));
		assertEquals(3, ejecutar("0\n4\n3\n", () -> Menu.submenu(DATOS, 1)));
		assertEquals(3, ejecutar("0\n4\n3\n", () -> Menu.menu(SIMPLE)));
		assertEquals(6, veces(error.toString(), "Error opcion no valida"));
		String texto = salida.toString();
		assertTrue(texto.contains("Has elegido: Finalizar Altas"));
		assertEquals(2, veces(texto, "Finalizar el programa"));
	}

	@Test
	void rechazaLineaVaciaYNoEnterosYAceptaFinDeLineaWindows() {
		// The empty line and abc are rejected, giving two errors and three prompts, then " 2\r"
		// must still be read as 2.
		assertEquals(2, ejecutar("\nabc\n 2\r\n", () -> Menu.menu(SIMPLE)));
		assertEquals(2, veces(error.toString(), "NO ES UN N"));
		assertEquals(3, veces(salida.toString(), "Introduzca el numero"));
	}

	@Test
	void finDeLaEntradaOEntradaCerradaLanzaExcepcion() throws IOException {
		InputStream cerrada = InputStream.nullInputStream();
		cerrada.close();
		// Preemptive timeout makes a menu that loops on exhausted input fail instead of hanging.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			// "abc" has no newline, so after its rejection the input ends and the menu must throw.
			assertThrows(NoSuchElementException.class, () -> ejecutar("abc", () -> Menu.menu(SIMPLE)));
			System.setIn(cerrada);
			assertThrows(NoSuchElementException.class, () -> Menu.menu(SIMPLE));
		});
	}
}
