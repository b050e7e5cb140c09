/*
 * Runs main in receive mode with tipoEnvio "in" in lower case and company "18", reading incoming
 * messages from sms-entrada-18.txt in the folder. It does not call preparar, so no parameters file
 * is written to this folder. The test only checks that each line of the file is printed together
 * with its company.
 */
package wellatec.comunicaciones.main;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static wellatec.comunicaciones.BaseDatosPrueba.salidaDe;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Trabajo 3: recibir los SMS de una empresa (tipoEnvio IN).
 */
class RecepcionSmsTest {

    @TempDir
    Path carpeta;

    @Test
    void listaLosSmsRecibidosDeLaEmpresa() throws Exception {
        Files.writeString(carpeta.resolve("sms-entrada-18.txt"), "Confirmo la visita\nYa tengo servicio\n");
        String salida = salidaDe(() -> WellatecComunicaciones.main(new String[] {
                "", "", "", "in", "", "", "18", "localhost", "operador", "", "", "", carpeta.toString(), ""}));

        assertTrue(salida.contains("empresa=18 texto=Confirmo la visita"), salida);
        assertTrue(salida.contains("empresa=18 texto=Ya tengo servicio"), salida);
    }
}
