/*
 * Carries one message document row as a mutable bean: the message text goes in cuerpoDocumento and
 * the document class in claseDocumentoId. Both are set by the caller before an insert, or by a
 * query on read. No field is checked or derived, so ints stay 0 and references stay null until
 * set. ComunicacionDataSourceDAOImplTest fills this bean, stores it with createInfoDocumento and
 * reads it back through these getters.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

/**
 * Documento (cuerpo del mensaje) de una comunicacion, fila de info_documento. tituloDocumento solo
 * lo llena la consulta de documentos por id.
 */
public class InfoDocumento {

    private int idDocumento;
    /**
     * ReglasComunicacionTest expects generarComunicacion to store 6 for an SMS send and 5 for a
     * MAIL send; this bean only keeps whatever id it is given.
     */
    private int claseDocumentoId;
    private String nombreDocumento;
    /**
     * The by-id query returns the stored name here: a document saved with nombre "Documento 3" is
     * read back with tituloDocumento "Documento 3".
     */
    private String tituloDocumento;
    private String cuerpoDocumento;
    private String usrCreacion;
    /**
     * This field is named fechaCreacion, while the sibling beans use feCreacion, so the accessor
     * names differ between these classes.
     */
    private Timestamp fechaCreacion;
    private String ipCreacion;
    private String estado;
    /**
     * The company code is kept as text, like the "18" the tests pass, not as an int.
     */
    private String empresaCod;

    public InfoDocumento() { }

    public int getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    public int getClaseDocumentoId() {
        return claseDocumentoId;
    }

    public void setClaseDocumentoId(int claseDocumentoId) {
        this.claseDocumentoId = claseDocumentoId;
    }

    public String getNombreDocumento() {
        return nombreDocumento;
    }

    public void setNombreDocumento(String nombreDocumento) {
        this.nombreDocumento = nombreDocumento;
    }

    public String getTituloDocumento() {
        return tituloDocumento;
    }

    public void setTituloDocumento(String tituloDocumento) {
        this.tituloDocumento = tituloDocumento;
    }

    public String getCuerpoDocumento() {
        return cuerpoDocumento;
    }

    public void setCuerpoDocumento(String cuerpoDocumento) {
        this.cuerpoDocumento = cuerpoDocumento;
    }

    public String getUsrCreacion() {
        return usrCreacion;
    }

    public void setUsrCreacion(String usrCreacion) {
        this.usrCreacion = usrCreacion;
    }

    public Timestamp getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(Timestamp fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public String getIpCreacion() {
        return ipCreacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getEmpresaCod() {
        return empresaCod;
    }

    public void setEmpresaCod(String empresaCod) {
        this.empresaCod = empresaCod;
    }

}
