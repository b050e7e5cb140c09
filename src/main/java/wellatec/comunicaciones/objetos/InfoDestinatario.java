/*
 * Holds one recipient row of a communication as a plain mutable bean, with a no-argument
 * constructor and a getter and setter for each field. Nothing is validated or derived, so every
 * field keeps its Java default (0 or null) until a caller sets it. The recipient refers back to
 * its communication through a whole InfoComunicacion object rather than through an id.
 */
package wellatec.comunicaciones.objetos;

import java.sql.Timestamp;

/**
 * Destinatario de una comunicacion, fila de info_destinatario.
 */
public class InfoDestinatario {

    private int idDestinatario;
    /**
     * Holds the full communication object, not only its id, and stays null until a caller sets it.
     */
    private InfoComunicacion infoComunicacion;
    /**
     * The int ids default to 0 when unset, so a 0 here cannot be told apart from a value that was
     * never filled.
     */
    private int personaId;
    private String personaNombre;
    private int formaContactoId;
    private String estado;
    private String usrCreacion;
    /**
     * Uses java.sql.Timestamp, so it can be passed straight to a JDBC timestamp column without
     * conversion.
     */
    private Timestamp feCreacion;
    private String ipCreacion;

    public InfoDestinatario() { }

    public int getIdDestinatario() {
        return idDestinatario;
    }

    public void setIdDestinatario(int idDestinatario) {
        this.idDestinatario = idDestinatario;
    }

    public InfoComunicacion getInfoComunicacion() {
        return infoComunicacion;
    }

    public void setInfoComunicacion(InfoComunicacion infoComunicacion) {
        this.infoComunicacion = infoComunicacion;
    }

    public int getPersonaId() {
        return personaId;
    }

    public void setPersonaId(int personaId) {
        this.personaId = personaId;
    }

    public String getPersonaNombre() {
        return personaNombre;
    }

    public void setPersonaNombre(String personaNombre) {
        this.personaNombre = personaNombre;
    }

    public int getFormaContactoId() {
        return formaContactoId;
    }

    public void setFormaContactoId(int formaContactoId) {
        this.formaContactoId = formaContactoId;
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

    public String getIpCreacion() {
        return ipCreacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

}
