/*
 * Mutable history entry for a document communication. It links to a communication document and
 * optionally to a bulk communication record, and records status, observation, tracking text,
 * communication type, creator, creation time and company. The eight-argument constructor sets the
 * single-communication link and the entry's own data, while the bulk link and the company are set
 * only through setters.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

public class InfoDocumentoComHistorial  {

    private int idDocumentoComHistorial;
    /**
     * Exactly one link is set by the constructor; the bulk link in the next field is never a
     * constructor parameter.
     */
    private InfoDocumentoComunicacion infoDocumentoComunicacion;
    /**
     * Starts null with either constructor and is set only through setInfoDocumComMasiva.
     */
    private InfoDocumComunMasiva infoDocumComMasiva;
    private String estado;
    private String observacion;
    private Timestamp feCreacion;
    private String usrCreacion;
    /**
     * Free text stored as given, independent of the estado status field.
     */
    private String seguimiento;
    private String tipoComunicacion;
    private String empresaCod;

    /**
     * Parameters follow declaration order except that the bulk link is skipped. empresaCod and
     * infoDocumComMasiva stay null.
     */
    public InfoDocumentoComHistorial(int idDocumentoComHistorial, InfoDocumentoComunicacion infoDocumentoComunicacion,
                          String estado, String observacion, Timestamp feCreacion, String usrCreacion, String seguimiento,
                          String tipoComunicacion) {
        this.idDocumentoComHistorial = idDocumentoComHistorial;
        this.infoDocumentoComunicacion = infoDocumentoComunicacion;
        this.estado = estado;
        this.observacion = observacion;
        this.feCreacion = feCreacion;
        this.usrCreacion = usrCreacion;
        this.seguimiento = seguimiento;
        this.tipoComunicacion = tipoComunicacion;
    }

    /**
     * Leaves the id at 0 and every reference field null.
     */
    public InfoDocumentoComHistorial() { }

    public int getIdDocumentoComHistorial() {
        return idDocumentoComHistorial;
    }

    public void setIdDocumentoComHistorial(int idDocumentoComHistorial) {
        this.idDocumentoComHistorial = idDocumentoComHistorial;
    }

    public InfoDocumentoComunicacion getInfoDocumentoComunicacion() {
        return infoDocumentoComunicacion;
    }

    public void setInfoDocumentoComunicacion(InfoDocumentoComunicacion infoDocumentoComunicacion) {
        this.infoDocumentoComunicacion = infoDocumentoComunicacion;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public Timestamp getFeCreacion() {
        return feCreacion;
    }

    public void setFeCreacion(Timestamp feCreacion) {
        this.feCreacion = feCreacion;
    }

    public String getUsrCreacion() {
        return usrCreacion;
    }

    public void setUsrCreacion(String usrCreacion) {
        this.usrCreacion = usrCreacion;
    }

    public String getSeguimiento() {
        return seguimiento;
    }

    public void setSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
    }

    /**
     * The accessor name drops the "un" of the field's type name, so refactoring by name must use
     * getInfoDocumComMasiva.
     */
    public InfoDocumComunMasiva getInfoDocumComMasiva() {
        return infoDocumComMasiva;
    }

    public void setInfoDocumComMasiva(InfoDocumComunMasiva infoDocumComMasiva) {
        this.infoDocumComMasiva = infoDocumComMasiva;
    }

    public String getTipoComunicacion() {
        return tipoComunicacion;
    }

    public void setTipoComunicacion(String tipoComunicacion) {
        this.tipoComunicacion = tipoComunicacion;
    }

    public String getEmpresaCod() {
        return empresaCod;
    }

    public void setEmpresaCod(String empresaCod) {
        this.empresaCod = empresaCod;
    }

}
