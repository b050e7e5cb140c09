/*
 * Checks that main fails when its path argument points at an empty folder. The database is
 * prepared through a second folder so that the H2 rows exist. The run through sinParametros must
 * still throw, log the context error, send nothing and leave info_documento empty.
 */
package wellatec.comunicaciones.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static wellatec.comunicaciones.BaseDatosPrueba.preparar;
import static wellatec.comunicaciones.BaseDatosPrueba.salidaDe;
import static wellatec.comunicaciones.BaseDatosPrueba.valores;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Un path sin archivo de parametros termina en un error, sin registros ni envio.
 */
class SinParametrosTest {

    @TempDir
    Path conParametros;

    @TempDir
    Path sinParametros;

    @Test
    void registraElErrorYNoGuardaNiEnvia() throws Exception {
        preparar(conParametros);
        // assertThrows runs inside salidaDe, so the error log is still captured even though main
        // throws.
        String salida = salidaDe(() -> assertThrows(Exception.class, () -> WellatecComunicaciones.main(new String[] {
                "50", "10", "CLI", "SMS", "SMS", "OPEN", "18", "localhost", "operador", "7", "", "", sinParametros.toString(), ""})));

        assertTrue(salida.contains("ERROR Context - Error en creacion del contexto"), salida);
        assertFalse(salida.contains("SMS enviado"), salida);
        assertEquals(List.of("0"), valores("select count(*) from info_documento"));
    }
}
