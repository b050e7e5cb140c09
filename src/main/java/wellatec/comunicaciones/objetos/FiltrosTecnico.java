/*
 * Mutable holder for technical filters: nine String criteria set by the single constructor, plus
 * an integer list of interfaces that starts empty and is filled only after construction.
 */
package wellatec.comunicaciones.objetos;

import java.util.ArrayList;

public class FiltrosTecnico {

    private String oficina;
    private String loginCliente;
    private String ciudadPunto;
    private String direccionPunto;
    private String estadoPunto;
    private String estadoServicio;
    private String tipoElemento;
    private String elementos;
    private String codigoEmpresa;
    /**
     * Starts as an empty list, not null, so callers can add to it straight away without calling
     * the setter.
     */
    private ArrayList<Integer> interfaces = new ArrayList<Integer>();

    /**
     * The singular parameter elemento is stored into the field elementos. No no-argument
     * constructor exists, so all nine values must be supplied.
     */
    public FiltrosTecnico(String oficina, String loginCliente, String ciudadPunto, String direccionPunto,
            String estadoPunto, String estadoServicio, String tipoElemento, String elemento,
            String codigoEmpresa) {
        this.oficina = oficina;
        this.loginCliente = loginCliente;
        this.ciudadPunto = ciudadPunto;
        this.direccionPunto = direccionPunto;
        this.estadoPunto = estadoPunto;
        this.estadoServicio = estadoServicio;
        this.tipoElemento = tipoElemento;
        this.elementos = elemento;
        this.codigoEmpresa = codigoEmpresa;
    }

    public String getOficina() {
        return oficina;
    }

    public void setOficina(String oficina) {
        this.oficina = oficina;
    }

    public String getLoginCliente() {
        return loginCliente;
    }

    public void setLoginCliente(String loginCliente) {
        this.loginCliente = loginCliente;
    }

    public String getCiudadPunto() {
        return ciudadPunto;
    }

    public void setCiudadPunto(String ciudadPunto) {
        this.ciudadPunto = ciudadPunto;
    }

    public String getDireccionPunto() {
        return direccionPunto;
    }

    public void setDireccionPunto(String direccionPunto) {
        this.direccionPunto = direccionPunto;
    }

    public String getEstadoPunto() {
        return estadoPunto;
    }

    public void setEstadoPunto(String estadoPunto) {
        this.estadoPunto = estadoPunto;
    }

    public String getEstadoServicio() {
        return estadoServicio;
    }

    public void setEstadoServicio(String estadoServicio) {
        this.estadoServicio = estadoServicio;
    }

    public String getTipoElemento() {
        return tipoElemento;
    }

    public void setTipoElemento(String tipoElemento) {
        this.tipoElemento = tipoElemento;
    }

    public String getElementos() {
        return elementos;
    }

    public void setElementos(String elementos) {
        this.elementos = elementos;
    }

    /**
     * Returns the live internal list, so additions through the returned reference change this
     * object's state.
     */
    public ArrayList<Integer> getInterfaces() {
        return interfaces;
    }

    /**
     * Replaces the list reference itself with no copy or null check, so a null argument makes the
     * getter return null.
     */
    public void setInterfaces(ArrayList<Integer> interfaces) {
        this.interfaces = interfaces;
    }

    public String getCodigoEmpresa() {
        return codigoEmpresa;
    }

    public void setCodigoEmpresa(String codigoEmpresa) {
        this.codigoEmpresa = codigoEmpresa;
    }

}
