/*
 * Mutable record that ties one communication and one document to a bulk send, together with its
 * recipients, send type, status and creation data. It is final, so it cannot be subclassed.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

public final class InfoDocumComunMasiva {

    private int idDocComunMasiva;
    /**
     * Holds a reference to the shared object, not a copy, so changes made through either holder
     * are seen by both.
     */
    private InfoComunicacion infoComunicacion;
    private InfoDocumento infoDocumento;
    /**
     * All recipients are kept in one String, so the separator format is set by whoever fills it.
     */
    private String destinatarios;
    private String tipoEnvio;
    private String estado;
    private String usrCreacion;
    private Timestamp feCreacion;
    /**
     * Not a constructor parameter, so it stays null unless setEmpresaCod is called.
     */
    private String empresaCod;

    /**
     * Sets eight of the nine fields; empresaCod is left null.
     */
    public InfoDocumComunMasiva(int idDocComunMasiva, InfoComunicacion infoComunicacion,
            InfoDocumento infoDocumento, String destinatarios, String tipoEnvio, String estado,
            String usrCreacion, Timestamp feCreacion) {
        this.idDocComunMasiva = idDocComunMasiva;
        this.infoComunicacion = infoComunicacion;
        this.infoDocumento = infoDocumento;
        this.destinatarios = destinatarios;
        this.tipoEnvio = tipoEnvio;
        this.estado = estado;
        this.usrCreacion = usrCreacion;
        this.feCreacion = feCreacion;
    }

    /**
     * Setting the id to 0 gives the same value an int field already defaults to. The object and
     * String fields remain null.
     */
    public InfoDocumComunMasiva() {
        setIdDocComunMasiva(0);
    }

    public int getIdDocComunMasiva() {
        return idDocComunMasiva;
    }

    public void setIdDocComunMasiva(int idDocComunMasiva) {
        this.idDocComunMasiva = idDocComunMasiva;
    }

    public InfoComunicacion getInfoComunicacion() {
        return infoComunicacion;
    }

    public void setInfoComunicacion(InfoComunicacion infoComunicacion) {
        this.infoComunicacion = infoComunicacion;
    }

    public InfoDocumento getInfoDocumento() {
        return infoDocumento;
    }

    public void setInfoDocumento(InfoDocumento infoDocumento) {
        this.infoDocumento = infoDocumento;
    }

    public String getDestinatarios() {
        return destinatarios;
    }

    public void setDestinatarios(String destinatarios) {
        this.destinatarios = destinatarios;
    }

    public String getTipoEnvio() {
        return tipoEnvio;
    }

    public void setTipoEnvio(String tipoEnvio) {
        this.tipoEnvio = tipoEnvio;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getUsrCreacion() {
        return usrCreacion;
    }

    public void setUsrCreacion(String usrCreacion) {
        this.usrCreacion = usrCreacion;
    }

    public Timestamp getFeCreacion() {
        return feCreacion;
    }

    public void setFeCreacion(Timestamp feCreacion) {
        this.feCreacion = feCreacion;
    }

    public String getEmpresaCod() {
        return empresaCod;
    }

    public void setEmpresaCod(String empresaCod) {
        this.empresaCod = empresaCod;
    }

}
