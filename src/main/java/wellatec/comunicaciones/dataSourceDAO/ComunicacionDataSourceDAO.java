/*
 * Data access for communication records: inserts of documents, communications, their links,
 * recipients, history and mass-send entries, plus queries and history updates. Callers take an id
 * from getIdSecuencial before each insert, because the records carry their own primary key.
 */
package wellatec.comunicaciones.dataSourceDAO;

import java.util.ArrayList;

import wellatec.comunicaciones.objetos.InfoComunicacion;
import wellatec.comunicaciones.objetos.InfoDestinatario;
import wellatec.comunicaciones.objetos.InfoDocumComunMasiva;
import wellatec.comunicaciones.objetos.InfoDocumento;
import wellatec.comunicaciones.objetos.InfoDocumentoComHistorial;
import wellatec.comunicaciones.objetos.InfoDocumentoComunicacion;

public interface ComunicacionDataSourceDAO {

    public void createInfoDocumento(InfoDocumento infoDocumento);

    public void createInfoComunicacion(InfoComunicacion infoComunicacion);

    public void createDocumentoComunicacion(InfoDocumentoComunicacion infoDocumentoComunicacion);

    public void createDestinatario(InfoDestinatario infoDestinatario);

    public void createInfoDocumentoComHistorial(InfoDocumentoComHistorial infoDocumentoComHistorial);

    public void createInfoDocumentoComMasivo(InfoDocumComunMasiva infoDocumComunMasiva);

    public ArrayList<InfoDocumento> getInfoDocumentosList(String criterio);

    /**
     * Takes a sequence name; CoreComunicacion passes the implementation's sequence constants and
     * uses the result as the next record's id.
     */
    public int getIdSecuencial(String nombreSecuencial);

    public ArrayList<Integer> getComunicacionesNoEnviadas(String empresaCod);

    public InfoDocumentoComHistorial getInfoDocumentoComunicacionHistById(int id);

    public void updateInfoDocumentoComHistorial(InfoDocumentoComHistorial idoc);

}
