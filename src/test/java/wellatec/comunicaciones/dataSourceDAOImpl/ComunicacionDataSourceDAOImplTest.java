/*
 * Tests the history, mass-send, pending-message and document-by-id calls of the communication DAO
 * bean against the H2 database. Writes are checked with SQL through BaseDatosPrueba.valores, and
 * reads are checked through the DAO itself. The folder and the bean are static and set once in
 * @BeforeAll, so rows written by one test remain for the others. For that reason each assertion
 * filters by the id it has just created.
 */
package wellatec.comunicaciones.dataSourceDAOImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static wellatec.comunicaciones.BaseDatosPrueba.valores;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wellatec.comunicaciones.BaseDatosPrueba;
import wellatec.comunicaciones.context.Context;
import wellatec.comunicaciones.dataSourceDAO.ComunicacionDataSourceDAO;
import wellatec.comunicaciones.objetos.InfoComunicacion;
import wellatec.comunicaciones.objetos.InfoDocumComunMasiva;
import wellatec.comunicaciones.objetos.InfoDocumento;
import wellatec.comunicaciones.objetos.InfoDocumentoComHistorial;
import wellatec.comunicaciones.objetos.InfoDocumentoComunicacion;

/**
 * Las otras llamadas del DAO de comunicacion, por el bean que arma el contexto de Spring:
 * historial, envio masivo, mensajes pendientes y documentos por id.
 */
class ComunicacionDataSourceDAOImplTest {

    @TempDir
    static Path carpeta;

    static ComunicacionDataSourceDAO comunicacion;

    @BeforeAll
    static void prepararContexto() throws Exception {
        BaseDatosPrueba.prepararConHost(carpeta);
        comunicacion = Context.getBean("wellatecComunicacion", ComunicacionDataSourceDAO.class);
    }

    /**
     * Builds and stores one history row for the given link id and mass-send id. It takes its own
     * id from the DAO sequence, so each call gets a fresh id, and it sets company "18" and the
     * mass-send reference before the insert. It returns the object so callers can read the
     * assigned id.
     */
    private static InfoDocumentoComHistorial historial(int idDocumentoComunicacion, int idMasiva) {
        InfoDocumentoComunicacion documentoComunicacion = new InfoDocumentoComunicacion();
        documentoComunicacion.setIdDocumentoComunicacion(idDocumentoComunicacion);
        InfoDocumComunMasiva masiva = new InfoDocumComunMasiva();
        masiva.setIdDocComunMasiva(idMasiva);
        InfoDocumentoComHistorial historial = new InfoDocumentoComHistorial(
                comunicacion.getIdSecuencial(ComunicacionDataSourceDAOImpl.SECUENCIAL_INFO_INFO_DOC_COM_HIST), documentoComunicacion,
                "Enviado", "Entregado al gateway", new Timestamp(System.currentTimeMillis()), "operador", "Sin novedad", "SMS");
        historial.setInfoDocumComMasiva(masiva);
        historial.setEmpresaCod("18");
        comunicacion.createInfoDocumentoComHistorial(historial);
        return historial;
    }

    @Test
    void historialDeUnaComunicacionSeLeeYSeActualiza() throws Exception {
        // Uses mass id 0 here and then reads the stored row back by link id 41.
        InfoDocumentoComHistorial creado = historial(41, 0);
        InfoDocumentoComHistorial leido = comunicacion.getInfoDocumentoComunicacionHistById(41);
        assertEquals(creado.getIdDocumentoComHistorial(), leido.getIdDocumentoComHistorial());

        // Only estado and observacion change here; the assertion also checks that seguimiento and
        // empresa_cod keep their values after the update.
        leido.setEstado("Leido");
        leido.setObservacion("Confirmado por el cliente");
        comunicacion.updateInfoDocumentoComHistorial(leido);
        assertEquals(List.of("41|Leido|Confirmado por el cliente|Sin novedad|18"), valores("select documento_comunicacion_id || '|' || estado"
                + " || '|' || observacion || '|' || seguimiento || '|' || empresa_cod from info_documento_comun_hist"
                + " where id_doc_com_historial = " + creado.getIdDocumentoComHistorial()));
    }

    @Test
    void historialSinDocumentoComunicacionGuardaElMasivo() throws Exception {
        // Link id 0 comes back as 0 through NVL, whether it was stored as 0 or as null, and mass
        // id 9 is kept.
        InfoDocumentoComHistorial creado = historial(0, 9);
        assertEquals(List.of("0|9"), valores("select NVL(documento_comunicacion_id, 0) || '|' || docum_comun_masiva_id"
                + " from info_documento_comun_hist where id_doc_com_historial = " + creado.getIdDocumentoComHistorial()));
    }

    @Test
    void registroDeEnvioMasivo() throws Exception {
        InfoComunicacion infoComunicacion = new InfoComunicacion();
        infoComunicacion.setIdComunicacion(3);
        InfoDocumento infoDocumento = new InfoDocumento();
        infoDocumento.setIdDocumento(4);
        // Gives an explicit id of 12 instead of a sequence value, so the query can find the row
        // directly. The recipients are passed as one comma-separated string.
        comunicacion.createInfoDocumentoComMasivo(new InfoDocumComunMasiva(12, infoComunicacion, infoDocumento,
                "0991111111,0975555555", "SMS", "Activo", "operador", new Timestamp(System.currentTimeMillis())));
        assertEquals(List.of("3|4|0991111111,0975555555|SMS|Activo"), valores("select comunicacion_id || '|' || documento_id"
                + " || '|' || destinatarios || '|' || tipo_envio || '|' || estado from info_documento_comun_masiva where id_doc_com_masiva = 12"));
    }

    @Test
    void mensajesPendientesDeLaEmpresa() {
        // Expects only pending communication 81 for company "18"; that row comes from the seeded
        // test data loaded by preparar, not from these tests.
        assertEquals(List.of(81), comunicacion.getComunicacionesNoEnviadas("18"));
    }

    @Test
    void documentosPorIdsSeparadosPorBarras() {
        // Inserts three documents with ids 3, 5 and 7 but asks only for 3 and 7, so id 5 shows
        // that ids not listed are left out.
        for (int id : new int[] {3, 5, 7}) {
            InfoDocumento documento = new InfoDocumento();
            documento.setIdDocumento(id);
            documento.setClaseDocumentoId(6);
            documento.setNombreDocumento("Documento " + id);
            documento.setCuerpoDocumento("Texto " + id);
            comunicacion.createInfoDocumento(documento);
        }
        // In "3||7|", the empty pieces between and after the bars produce no documents. The name
        // given at insert comes back through getTituloDocumento, and the results are sorted so the
        // check does not depend on the order the DAO returns.
        assertEquals(List.of("3|6|Documento 3|Texto 3", "7|6|Documento 7|Texto 7"), comunicacion.getInfoDocumentosList("3||7|").stream()
                .map(d -> d.getIdDocumento() + "|" + d.getClaseDocumentoId() + "|" + d.getTituloDocumento() + "|" + d.getCuerpoDocumento())
                .sorted().toList());
    }
}
