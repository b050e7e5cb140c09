/*
 * Holds one contact value of a client point, a phone number or an email address, in the single
 * text field valor. It also carries the point id, the contact type id and the row's own id.
 * UtilidadesTest removes repeated entries from lists of these by puntoId, keeping the first one.
 */
package wellatec.comunicaciones.objetos;

/**
 * Forma de contacto (numero o correo) de un punto del cliente, leida de las tablas comerciales.
 */
public class InfoPuntoFormaContacto {

    private int puntoId;
    private int formaContactoId;
    private String valor;
    /**
     * This is the contact row's own id. It differs from puntoId, which can repeat when one point
     * has several contacts.
     */
    private int idPuntoFormaContacto;

    public InfoPuntoFormaContacto() { }

    public int getPuntoId() {
        return puntoId;
    }

    public void setPuntoId(int puntoId) {
        this.puntoId = puntoId;
    }

    public int getFormaContactoId() {
        return formaContactoId;
    }

    public void setFormaContactoId(int formaContactoId) {
        this.formaContactoId = formaContactoId;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public int getIdPuntoFormaContacto() {
        return idPuntoFormaContacto;
    }

    public void setIdPuntoFormaContacto(int idPuntoFormaContacto) {
        this.idPuntoFormaContacto = idPuntoFormaContacto;
    }

}
