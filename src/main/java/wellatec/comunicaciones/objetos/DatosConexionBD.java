package wellatec.comunicaciones.objetos;

/**
 * Datos de conexion a un esquema de base de datos, leidos del archivo de parametros.
 */
public class DatosConexionBD {

    private String url;
    private String usuario;
    private String passwd;

    public DatosConexionBD() { }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

}
