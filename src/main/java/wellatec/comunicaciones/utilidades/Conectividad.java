package wellatec.comunicaciones.utilidades;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

import wellatec.comunicaciones.objetos.DatosConexionBD;

/**
 * Obtiene los datos de conexion a la base de datos desde el archivo de parametros (yml)
 */
public class Conectividad 
{
    /**
     * Trae el archivo de parametros desde la carpeta path del host a la carpeta temporal y lee
     * de el los datos de conexion del esquema. El host es esta misma maquina, asi que traer el
     * archivo es copiarlo de path.
     * @param ymlconfig El nombre del archivo de parametros
     * @param esquema El esquema buscado bajo el host, por ejemplo comunicacion
     * @param host El host bajo el que estan los esquemas en el archivo
     * @param path La carpeta que contiene el archivo
     * @return Los datos de conexion (url, usuario, passwd)
     * @throws Exception Si falta el archivo, el host o el esquema
     */
    public static DatosConexionBD obtenerConexionBaseOracleWellatec(String ymlconfig, String esquema, String host, String path) throws Exception
    {
	Path parametros = archivoParameter(ymlconfig);
	Files.copy(Paths.get(path, ymlconfig), parametros, StandardCopyOption.REPLACE_EXISTING);
	
	Map<String, Map<String, Map<String, Object>>> config;
	try (InputStream input = Files.newInputStream(parametros))
	{
	    config = new Yaml().load(input);
	}
	
	Map<String, Map<String, Object>> esquemas = config != null ? config.get(host) : null;
	Map<String, Object> datos = esquemas != null ? esquemas.get(esquema) : null;
	if (datos == null)
	{
	    throw new IllegalArgumentException("No existe el esquema " + esquema + " del host " + host + " en " + ymlconfig);
	}
	
	DatosConexionBD datosConexion = new DatosConexionBD();
	datosConexion.setUrl(Objects.toString(datos.get("url"), null));
	datosConexion.setUsuario(Objects.toString(datos.get("usuario"), null));
	datosConexion.setPasswd(Objects.toString(datos.get("passwd"), null));
	return datosConexion;
    }
    
    /**
     * Elimina el archivo de parametros de la carpeta temporal, para que no queden credenciales
     * en disco
     * @param ymlconfig El nombre del archivo de parametros
     */
    public static void eliminarArchivoParameter(String ymlconfig) throws IOException
    {
	Files.deleteIfExists(archivoParameter(ymlconfig));
    }
    
    private static Path archivoParameter(String ymlconfig)
    {
	return Paths.get(System.getProperty("java.io.tmpdir"), ymlconfig);
    }
}
