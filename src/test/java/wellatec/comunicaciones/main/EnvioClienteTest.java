/*
 * Runs main end to end for a client SMS sent when a case is opened, then checks both the joined
 * database rows and the captured standard output. The fourteen main arguments are positional. The
 * H2 database lives in memory for the whole JVM, so the expected link id 1 holds only while this
 * is the first send in it.
 */
package wellatec.comunicaciones.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static wellatec.comunicaciones.BaseDatosPrueba.preparar;
import static wellatec.comunicaciones.BaseDatosPrueba.salidaDe;
import static wellatec.comunicaciones.BaseDatosPrueba.registros;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Trabajo 1: notificar al cliente la apertura de un caso por SMS (empresa 18).
 */
class EnvioClienteTest {

    @TempDir
    Path carpeta;

    @Test
    void guardaLaComunicacionYEnviaAlMovilActivoDelPunto() throws Exception {
        preparar(carpeta);
        String salida = salidaDe(() -> WellatecComunicaciones.main(new String[] {
                "50", "10", "CLI", "SMS", "SMS", "OPEN", "18", "localhost", "operador", "7", "", "", carpeta.toString(), ""}));

        assertEquals(List.of("1|Envio Cliente Apertura Caso|6|7|50|10|Ana Mora|1"), registros("dc.id_documento_comunicacion || '|' || d.nombre_documento"
                + " || '|' || d.clase_documento_id || '|' || c.caso_id || '|' || c.punto_id || '|' || de.persona_id || '|' || de.persona_nombre"
                + " || '|' || de.persona_forma_contacto_id"));
        // The stored number 0991111111 is sent as 593991111111, the GSM form that Utilidades
        // produces, followed by the filled template text.
        assertTrue(salida.contains("empresa=18 ids=[1] numero=593991111111 texto=NetLife informa: se abrio el caso C-7 "), salida);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the exact
        // number of "SMS enviado" lines, and exactly one is required.
        assertEquals(1, salida.split("SMS enviado", -1).length - 1, salida);
    }
}
