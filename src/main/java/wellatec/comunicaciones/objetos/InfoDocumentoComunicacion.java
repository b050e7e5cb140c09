/*
 * Links one document to one communication as a bean that holds both full objects plus its own id
 * and audit fields. Nothing ties the two references together; the caller sets each one, and until
 * then both are null and the id is 0.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

/**
 * Enlace entre un documento y una comunicacion, fila de info_documento_comunicacion. Su id es el
 * que recibe SMSServer.
 */
public class InfoDocumentoComunicacion {

    /**
     * In the end-to-end client test, the first stored link gets id 1, and that same 1 appears as
     * ids=[1] in the SMS output line.
     */
    private int idDocumentoComunicacion;
    /**
     * Because this holds an object rather than an id, the caller needs a populated InfoDocumento
     * before the link can name its document.
     */
    private InfoDocumento infoDocumento;
    private InfoComunicacion infoComunicacion;
    private String estado;
    private String usrCreacion;
    private String ipCreacion;
    private Timestamp feCreacion;

    public InfoDocumentoComunicacion() { }

    public int getIdDocumentoComunicacion() {
        return idDocumentoComunicacion;
    }

    public void setIdDocumentoComunicacion(int idDocumentoComunicacion) {
        this.idDocumentoComunicacion = idDocumentoComunicacion;
    }

    public InfoDocumento getInfoDocumento() {
        return infoDocumento;
    }

    public void setInfoDocumento(InfoDocumento infoDocumento) {
        this.infoDocumento = infoDocumento;
    }

    public InfoComunicacion getInfoComunicacion() {
        return infoComunicacion;
    }

    public void setInfoComunicacion(InfoComunicacion infoComunicacion) {
        this.infoComunicacion = infoComunicacion;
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

    public String getIpCreacion() {
        return ipCreacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    public Timestamp getFeCreacion() {
        return feCreacion;
    }

    public void setFeCreacion(Timestamp feCreacion) {
        this.feCreacion = feCreacion;
    }

}
