/*
 * Mutable holder for thirteen financial filter values, all kept as Strings. Ten are set by the
 * single constructor and the other three only through setters. There is no no-argument
 * constructor, so every instance is created with all ten values in the constructor's own parameter
 * order.
 */
package wellatec.comunicaciones.objetos;

public class FiltrosFinanciero {

    private String oficinaCliente;
    /**
     * Like ciudadPuntoCliente and estadoPunto, this field is not a constructor parameter and stays
     * null until its setter is called.
     */
    private String direccionPuntoCliente;
    private String ciudadPuntoCliente;
    private String tipoNegocioCliente;
    private String estadoPunto;
    /**
     * Kept as text, so any numeric comparison of the balance has to parse it elsewhere.
     */
    private String saldoCliente;
    private String facturaAbierta;
    private String estadoServicio;
    private String codigoEmpresa;
    private String bancosTarjetas;
    private String formaPago;
    /**
     * Stored as a String, not a date type, so its format is whatever the caller supplies.
     */
    private String feActivacion;
    private String prefijoEmpresa;

    /**
     * The parameter order differs from the field order. For example, bancosTarjetas comes second
     * here but is declared tenth, so callers must follow this signature, not the field list.
     */
    public FiltrosFinanciero(String oficinaCliente, String bancosTarjetas, String formaPago,
            String tipoNegocioCliente, String saldoCliente, String facturaAbierta, String estadoServicio,
            String feActivacion, String codigoEmpresa, String prefijoEmpresa) {
        this.oficinaCliente = oficinaCliente;
        this.tipoNegocioCliente = tipoNegocioCliente;
        this.saldoCliente = saldoCliente;
        this.facturaAbierta = facturaAbierta;
        this.codigoEmpresa = codigoEmpresa;
        this.bancosTarjetas = bancosTarjetas;
        this.formaPago = formaPago;
        this.estadoServicio = estadoServicio;
        this.feActivacion = feActivacion;
        this.prefijoEmpresa = prefijoEmpresa;
    }

    public String getOficinaCliente() {
        return oficinaCliente;
    }

    public void setOficinaCliente(String oficinaCliente) {
        this.oficinaCliente = oficinaCliente;
    }

    public String getDireccionPuntoCliente() {
        return direccionPuntoCliente;
    }

    public void setDireccionPuntoCliente(String direccionPuntoCliente) {
        this.direccionPuntoCliente = direccionPuntoCliente;
    }

    public String getCiudadPuntoCliente() {
        return ciudadPuntoCliente;
    }

    public void setCiudadPuntoCliente(String ciudadPuntoCliente) {
        this.ciudadPuntoCliente = ciudadPuntoCliente;
    }

    public String getTipoNegocioCliente() {
        return tipoNegocioCliente;
    }

    public void setTipoNegocioCliente(String tipoNegocioCliente) {
        this.tipoNegocioCliente = tipoNegocioCliente;
    }

    public String getEstadoPunto() {
        return estadoPunto;
    }

    public void setEstadoPunto(String estadoPunto) {
        this.estadoPunto = estadoPunto;
    }

    public String getSaldoCliente() {
        return saldoCliente;
    }

    public void setSaldoCliente(String saldoCliente) {
        this.saldoCliente = saldoCliente;
    }

    public String getFacturaAbierta() {
        return facturaAbierta;
    }

    public void setFacturaAbierta(String facturaAbierta) {
        this.facturaAbierta = facturaAbierta;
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

    public String getBancosTarjetas() {
        return bancosTarjetas;
    }

    public void setBancosTarjetas(String bancosTarjetas) {
        this.bancosTarjetas = bancosTarjetas;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public String getFeActivacion() {
        return feActivacion;
    }

    public void setFeActivacion(String feActivacion) {
        this.feActivacion = feActivacion;
    }

    public String getPrefijoEmpresa() {
        return prefijoEmpresa;
    }

    public void setPrefijoEmpresa(String prefijoEmpresa) {
        this.prefijoEmpresa = prefijoEmpresa;
    }

}
