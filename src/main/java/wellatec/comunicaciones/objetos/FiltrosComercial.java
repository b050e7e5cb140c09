/*
 * Mutable holder for five commercial filter strings, filled either through the full constructor or
 * field by field with setters.
 */
package wellatec.comunicaciones.objetos;

public class FiltrosComercial {

    /**
     * Every field is a plain String. Nothing is parsed or checked, so the values are stored
     * exactly as given.
     */
    private String formaPago;
    private String serviciosPor;
    private String productoPlan;
    private String estadoServicio;
    private String codigoEmpresa;

    /**
     * Leaves all five fields null until setters are called.
     */
    public FiltrosComercial() {

    }

    /**
     * Parameters map one-to-one onto the fields in declaration order, with no validation and null
     * allowed.
     */
    public FiltrosComercial(String formaPago, String serviciosPor, String productoPlan, String estadoServicio, String codigoEmpresa) {
        this.formaPago = formaPago;
        this.serviciosPor = serviciosPor;
        this.productoPlan = productoPlan;
        this.estadoServicio = estadoServicio;
        this.codigoEmpresa = codigoEmpresa;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public String getServiciosPor() {
        return serviciosPor;
    }

    public void setServiciosPor(String serviciosPor) {
        this.serviciosPor = serviciosPor;
    }

    public String getProductoPlan() {
        return productoPlan;
    }

    public void setProductoPlan(String productoPlan) {
        this.productoPlan = productoPlan;
    }

    public String getEstadoServicio() {
        return estadoServicio;
    }

    public void setEstadoServicio(String estadoServicio) {
        this.estadoServicio = estadoServicio;
    }

    public String getCodigoEmpresa() {
        return codigoEmpresa;
    }

    public void setCodigoEmpresa(String codigoEmpresa) {
        this.codigoEmpresa = codigoEmpresa;
    }

}
