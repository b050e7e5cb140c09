/*
 * Runs main end to end for a technician SMS sent when a case is opened, with an empty first
 * argument so no client point is given. It checks that the stored communication records technician
 * 12 as both sender and recipient. It also checks that the same filled text goes to each of two
 * numbers.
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
 * Trabajo 2: notificar a un tecnico la apertura de un caso, a todos sus moviles.
 */
class EnvioTecnicoTest {

    @TempDir
    Path carpeta;

    @Test
    void guardaLaComunicacionYEnviaATodosSusMoviles() throws Exception {
        preparar(carpeta);
        String salida = salidaDe(() -> WellatecComunicaciones.main(new String[] {
                "", "12", "TEC", "SMS", "SMS", "OPEN", "18", "localhost", "operador", "7", "", "Revisar OLT", carpeta.toString(), ""}));

        assertEquals(List.of("Envio Tecnico Apertura Caso|6|7|12|12"), registros(
                "d.nombre_documento || '|' || d.clase_documento_id || '|' || c.caso_id || '|' || c.remitente_id || '|' || de.persona_id"));
        // This text is the shared ending of both output lines; here the numbers stay in local 09
        // form, unlike the client send, which prefixes 593.
        String texto = " texto=Se le asigno el caso C-7 del login lvega. Asignacion: Revisar OLT";
        assertTrue(salida.contains("numero=0966666666" + texto), salida);
        assertTrue(salida.contains("numero=0967777777" + texto), salida);
    }
}
