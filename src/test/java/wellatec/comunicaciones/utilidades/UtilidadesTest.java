/*
 * Unit tests of the static helpers in Utilidades that need no database or context. They cover
 * phone number formatting, parsing of dash-separated ids, token replacement, removal of repeated
 * contacts and the current timestamp.
 */
package wellatec.comunicaciones.utilidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;

/**
 * Reglas de Utilidades en las que se apoyan los envios.
 */
class UtilidadesTest {

    @Test
    void formatoDelNumeroCelular() {
        // A local number has its leading 0 replaced by 593, while a number that already starts
        // with 593 comes back unchanged.
        assertEquals("593991234567", Utilidades.cambiarFormatoNumCelularGSM("0991234567"));
        assertEquals("593991234567", Utilidades.cambiarFormatoNumCelularGSM("593991234567"));
    }

    @Test
    void listaSeparadaPorGuiones() {
        assertEquals(List.of(1, 22, 333), Utilidades.getStringToArray("1-22-333"));
        // An empty piece between two dashes is not skipped; it makes the parse fail with
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> Utilidades.getStringToArray("1--2"));
    }

    @Test
    void reemplazoDeTokens() {
        assertEquals("caso 5, caso 5", Utilidades.reemplazaTokenSMS("caso <caso>, caso <caso>", "<caso>", "5"));
        // A null value leaves the template unchanged.
        assertEquals("caso <caso>", Utilidades.reemplazaTokenSMS("caso <caso>", "<caso>", null));
    }

    @Test
    void puntosRepetidosSeQuedaElPrimero() {
        // repetido has the same puntoId 1 as primero; the result keeps the first one and leaves
        // the order of the others as it was.
        InfoPuntoFormaContacto primero = punto(1, "0991"), otro = punto(2, "0992"), repetido = punto(1, "0993");
        ArrayList<InfoPuntoFormaContacto> lista = new ArrayList<>(List.of(primero, otro, repetido));
        assertEquals(List.of(primero, otro), Utilidades.eliminarRepetidos(lista));
    }

    @Test
    void fechaActualAlSegundo() {
        // Rounds the start time down to the whole second, because the returned timestamp has no
        // fraction and can be earlier than the raw start time.
        long antes = System.currentTimeMillis() / 1000 * 1000;
        Timestamp fecha = Utilidades.getDateActual();
        assertTrue(fecha.getTime() >= antes && fecha.getTime() <= System.currentTimeMillis(), fecha.toString());
        assertEquals(0, fecha.getNanos());
    }

    private static InfoPuntoFormaContacto punto(int puntoId, String valor) {
        InfoPuntoFormaContacto punto = new InfoPuntoFormaContacto();
        punto.setPuntoId(puntoId);
        punto.setValor(valor);
        return punto;
    }
}
