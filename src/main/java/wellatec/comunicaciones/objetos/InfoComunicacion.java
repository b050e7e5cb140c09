/*
 * Mutable record of one communication: numeric identifiers for itself, its contact form and its
 * point, plus status, creator data, class, timestamp, company, case, detail and sender fields. The
 * eight-argument constructor covers only the core fields; the rest are filled through setters.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

public class InfoComunicacion {

    /**
     * The int identifiers default to 0 when the no-argument constructor is used, so 0 here may
     * mean never assigned.
     */
    private int idComunicacion;
    private int formaContactoId;
    /**
     * Held as an int, while casoId and detalleId below are Strings, so callers convert between the
     * two forms.
     */
    private int puntoId;
    private String estado;
    private String ipCreacion;
    private String usrCreacion;
    private String claseComunicacion;
    private Timestamp fechaComunicacion;
    private String empresaCod;
    private String casoId;
    private String detalleId;
    /**
     * The sender fields, together with empresaCod, casoId and detalleId, are not constructor
     * parameters and start null.
     */
    private String remitenteId;
    private String remitenteNombre;

    /**
     * Sets eight of the thirteen fields, in declaration order. The other five keep their defaults.
     */
    public InfoComunicacion(int idComunicacion, int formaContactoId, int puntoId,
            String estado, String ipCreacion, String usrCreacion,
            String claseComunicacion, Timestamp fechaComunicacion) {
        this.idComunicacion = idComunicacion;
        this.formaContactoId = formaContactoId;
        this.puntoId = puntoId;
        this.estado = estado;
        this.ipCreacion = ipCreacion;
        this.usrCreacion = usrCreacion;
        this.claseComunicacion = claseComunicacion;
        this.fechaComunicacion = fechaComunicacion;
    }

    /**
     * Every reference field starts null and every int starts at 0.
     */
    public InfoComunicacion() {

    }

    public int getIdComunicacion() {
        return idComunicacion;
    }

    public void setIdComunicacion(int idComunicacion) {
        this.idComunicacion = idComunicacion;
    }

    public int getFormaContactoId() {
        return formaContactoId;
    }

    public void setFormaContactoId(int formaContactoId) {
        this.formaContactoId = formaContactoId;
    }

    public int getPuntoId() {
        return puntoId;
    }

    public void setPuntoId(int puntoId) {
        this.puntoId = puntoId;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getIpCreacion() {
        return ipCreacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    public String getUsrCreacion() {
        return usrCreacion;
    }

    public void setUsrCreacion(String usrCreacion) {
        this.usrCreacion = usrCreacion;
    }

    public String getClaseComunicacion() {
        return claseComunicacion;
    }

    public void setClaseComunicacion(String claseComunicacion) {
        this.claseComunicacion = claseComunicacion;
    }

    public Timestamp getFechaComunicacion() {
        return fechaComunicacion;
    }

    public void setFechaComunicacion(Timestamp fechaComunicacion) {
        this.fechaComunicacion = fechaComunicacion;
    }

    public String getEmpresaCod() {
        return empresaCod;
    }

    public void setEmpresaCod(String empresaCod) {
        this.empresaCod = empresaCod;
    }

    public String getCasoId() {
        return casoId;
    }

    public void setCasoId(String casoId) {
        this.casoId = casoId;
    }

    public String getDetalleId() {
        return detalleId;
    }

    public void setDetalleId(String detalleId) {
        this.detalleId = detalleId;
    }

    public String getRemitenteId() {
        return remitenteId;
    }

    public void setRemitenteId(String remitenteId) {
        this.remitenteId = remitenteId;
    }

    public String getRemitenteNombre() {
        return remitenteNombre;
    }

    public void setRemitenteNombre(String remitenteNombre) {
        this.remitenteNombre = remitenteNombre;
    }

}
