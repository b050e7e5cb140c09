/*
 * Checks the rules behind a send in two ways. It runs CoreComunicacion.generarComunicacion against
 * the H2 database and reads back the newest document and communication rows. It also calls
 * Utilidades.getMensajeFormateado and the commercial DAO directly. All tests share one static
 * folder and one DAO bean, set up once in @BeforeAll. Rows from earlier calls stay in the
 * database, so every check looks only at the latest row or compares counts taken before and after.
 */
package wellatec.comunicaciones.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static wellatec.comunicaciones.BaseDatosPrueba.valores;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wellatec.comunicaciones.BaseDatosPrueba;
import wellatec.comunicaciones.context.Context;
import wellatec.comunicaciones.dataSourceDAOImpl.ComercialDataSourceDAOImpl;
import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;
import wellatec.comunicaciones.utilidades.Utilidades;

/**
 * Reglas en las que se apoyan los envios: nombre y clase del documento, caso o detalle, tokens del
 * mensaje y contactos por empresa, con los beans del contexto de Spring.
 */
class ReglasComunicacionTest {

    @TempDir
    static Path carpeta;

    static ComercialDataSourceDAOImpl comercial;

    @BeforeAll
    static void prepararContexto() throws Exception {
        // prepararConHost writes host.properties for tests that take beans without going through
        // main, so it must run before getBean.
        BaseDatosPrueba.prepararConHost(carpeta);
        comercial = Context.getBean("wellatecComercial", ComercialDataSourceDAOImpl.class);
    }

    /**
     * Sends one communication with fixed arguments, among them case "7", changing only the inputs
     * under test. It then returns the chosen columns from the highest-id document and
     * communication rows. It takes the maximum ids rather than a row it inserted itself, so it
     * depends on ids growing with each insert and on no other insert happening between the send
     * and the query.
     */
    private static String generar(boolean esCliente, String tipoEvento, String tipoEnvio, String detalleId, String columnas) throws Exception {
        new CoreComunicacion(new ArrayList<>(List.of("0991111111")), new ArrayList<>(List.of("texto")))
                .generarComunicacion("50", "10", "18", esCliente, tipoEvento, "operador", "texto", tipoEnvio, "7", detalleId, "Ana Mora");
        return valores("select " + columnas + " from info_documento d, info_comunicacion c"
                + " where d.id_documento = (select max(id_documento) from info_documento)"
                + " and c.id_comunicacion = (select max(id_comunicacion) from info_comunicacion)").get(0);
    }

    /**
     * Event codes are expected to match without regard to case, as "close" and "CLOSE" show.
     * "REABRIR" gives the state-change name, and a non-client recipient gets the technician
     * opening name even for CLOSE.
     */
    @Test
    void nombreDelDocumentoPorEventoYDestinatario() throws Exception {
        assertEquals("Envio Cliente Apertura Caso", generar(true, "OPEN", "SMS", null, "d.nombre_documento"));
        assertEquals("Envio Cliente Seguimiento Caso", generar(true, "SEGUI", "SMS", null, "d.nombre_documento"));
        assertEquals("Envio Cliente Cierre Caso", generar(true, "close", "SMS", null, "d.nombre_documento"));
        assertEquals("Envio Cliente Cambio Estado Caso", generar(true, "REABRIR", "SMS", null, "d.nombre_documento"));
        assertEquals("Envio Tecnico Apertura Caso", generar(false, "CLOSE", "SMS", null, "d.nombre_documento"));
    }

    @Test
    void claseYFormaDeContactoPorTipoEnvio() throws Exception {
        // Joins the two ids into one string so both are checked at once; for example "6|1" means
        // class 6 and contact type 1.
        String columnas = "d.clase_documento_id || '|' || c.forma_contacto_id";
        assertEquals("6|1", generar(true, "OPEN", "SMS", null, columnas));
        assertEquals("5|5", generar(true, "OPEN", "MAIL", null, columnas));
    }

    @Test
    void elDetalleReemplazaAlCaso() throws Exception {
        // NVL turns a null column into 0, so a missing case or detail shows as 0 in the joined
        // string.
        String columnas = "NVL(c.caso_id, 0) || '|' || NVL(c.detalle_id, 0)";
        assertEquals("7|0", generar(true, "OPEN", "SMS", null, columnas));
        // With detail "70", the case column reads 0 and the detail column holds 70, so the detail
        // replaces the case instead of being stored next to it.
        assertEquals("0|70", generar(true, "OPEN", "SMS", "70", columnas));
    }

    @Test
    void unInsertFallidoDetieneLaComunicacion() throws Exception {
        // The count is taken before the call, so the check is only that no recipient row was
        // added, whatever earlier tests left behind.
        List<String> destinatarios = valores("select count(*) from info_destinatario");
        // Here both the case and the detail are null, and the test expects this to end in a
        // RuntimeException with no recipient row written.
        assertThrows(RuntimeException.class, () -> new CoreComunicacion(new ArrayList<>(List.of("0991111111")), new ArrayList<>(List.of("texto")))
                .generarComunicacion("50", "10", "18", true, "OPEN", "operador", "texto", "SMS", null, null, "Ana Mora"));
        assertEquals(destinatarios, valores("select count(*) from info_destinatario"));
    }

    @Test
    void tokensDelMensajeSegunDestinatarioYEvento() {
        // Any token that is not replaced stays in the result as written, which is how each
        // assertion shows which tokens apply.
        String plantilla = "<caso>|<empresa>|<seguimiento>|<login>|<asignacion>";
        // For a client only <caso> and <empresa> are filled, and <seguimiento> only when the event
        // is SEGUI. The company text changes with the company code: "18", "10" and "33" each give
        // a different name.
        assertEquals("C-7|NetLife|Llega hoy|<login>|<asignacion>",
                Utilidades.getMensajeFormateado("10", "50", "7", "Revisar OLT", plantilla, true, comercial, "18", "SEGUI", "Llega hoy"));
        assertEquals("C-7|Telconet|<seguimiento>|<login>|<asignacion>",
                Utilidades.getMensajeFormateado("10", "50", "7", "Revisar OLT", plantilla, true, comercial, "10", "OPEN", "Llega hoy"));
        assertEquals("C-7|TransTelco|<seguimiento>|<login>|<asignacion>",
                Utilidades.getMensajeFormateado("10", "50", "7", "Revisar OLT", plantilla, true, comercial, "33", "OPEN", "Llega hoy"));
        // For a non-client the company and follow-up tokens stay as they are, while <login> and
        // <asignacion> are filled, the latter from the "Revisar OLT" argument. With a null point
        // and sender "12", the login still resolves.
        assertEquals("C-7|<empresa>|<seguimiento>|amora-1|Revisar OLT",
                Utilidades.getMensajeFormateado("10", "50", "7", "Revisar OLT", plantilla, false, comercial, "18", "OPEN", "Llega hoy"));
        assertEquals("C-7|<empresa>|<seguimiento>|lvega|Revisar OLT",
                Utilidades.getMensajeFormateado("12", null, "7", "Revisar OLT", plantilla, false, comercial, "18", "OPEN", "Llega hoy"));
    }

    @Test
    void contactosDelPuntoPorEmpresaYTipo() {
        // The same point 50 gives a different contact for each company and send type, so the
        // lookup must filter on both.
        assertEquals(List.of("0991111111"), contactos("SMS", "18"));
        assertEquals(List.of("ana@correo.ec"), contactos("MAIL", "18"));
        assertEquals(List.of("0975555555"), contactos("SMS", "10"));
        assertEquals(List.of("pedro@correo.ec"), contactos("MAIL", "10"));
    }

    /**
     * Returns only the valor of each contact, in the order the DAO gives them.
     */
    private static List<String> contactos(String tipo, String empresa) {
        return comercial.getInfoPuntoFormaContactoList(new ArrayList<>(List.of(50)), tipo, empresa)
                .stream().map(InfoPuntoFormaContacto::getValor).toList();
    }
}
