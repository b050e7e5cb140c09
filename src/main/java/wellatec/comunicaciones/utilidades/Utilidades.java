package wellatec.comunicaciones.utilidades;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

import wellatec.comunicaciones.dataSourceDAOImpl.ComercialDataSourceDAOImpl;
import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;

/**
 * Clase generica con metodos de utilidades
 *
 */
public class Utilidades 
{
    /**
     * Metodo estatico para dar formato a un numero de celular
     * @param numero El numero a formatear
     * @return El numero de celular formateado
     */
    public static String cambiarFormatoNumCelularGSM(String numero)
    {
	// Throws on an empty string. A leading 0 is swapped for the 593 prefix, so "0987" becomes
	// "593987"; any other number is returned unchanged.
	if(numero.charAt(0)=='0' )
	{	    
	    String numFormateado="593";
	    numFormateado=numFormateado.concat(numero.substring(1, numero.length()));
	    return numFormateado;
	}
	else
	{
	    return numero;
	}
	
    }
    
    /**
     * Metodo para convertir una cadena de texto separada por un gion
     * en un arreglo de enteros (ArrayList)
     * 
     * @param cadena La cadena de texto
     * @return El Arreglo de enteros
     */
    public static ArrayList<Integer> getStringToArray(String cadena)
    {
	ArrayList<Integer> lista=new ArrayList<Integer>();
	
	String[] s=cadena.split("-");
	
	for(String ch: s)
	{
	    // Every dash-separated piece must be a whole number: "1-2-3" gives [1, 2, 3], while an
	    // empty string or "1--2" throws NumberFormatException.
	    lista.add(Integer.parseInt(ch));
	}
	
	return lista;
    }
    
    /**
     * Metodo para remplazar la cadena con un valor dado dentro de un mensaje
     * @param mensaje El mensaje a cambiar
     * @param token El token de la palabra dentro del mensaje
     * @param cadena La cadena a poner dentro del mensaje
     * @return El mensaje modificado
     */
    public static String reemplazaTokenSMS(String mensaje, String token, String cadena)
    {
	try
	{
	    // Replaces every occurrence of the token. A null token or value throws, and the original
	    // message is returned, so the token stays visible in the text.
	    return mensaje.replace(token, cadena);
	}
	catch (Exception e)
	{
	    return mensaje;
	}
    }
    
    /**
     * Metodo generico que divide una lista mas grande en partes mas pequeñas
     * @param list La lista a dividir (limitada por genericos)
     * @param L La cantidad de elementos de tamaño
     * @return ArrayList
     */
    public static <T> ArrayList<ArrayList<T>> chopped(ArrayList<T> list, final int L) 
    {
	ArrayList<ArrayList<T>> parts = new ArrayList<ArrayList<T>>();
        final int N = list.size();
        // L must be positive. For example, 5 items with L=2 give parts of sizes 2, 2 and 1. Each
        // part is copied, so it does not depend on the source list. An empty list gives no parts.
        for (int i = 0; i < N; i += L) {
            parts.add(new ArrayList<T>(
                list.subList(i, Math.min(N, i + L)))
            );
        }
        return parts;
    }
   
    /**
     * Metodo para eliminar los puntos repetidos de una lista
     * @param lista La lista de puntos con los datos necesarios
     * @return Una nueva lista sin puntos repetidos
     */
    public static ArrayList<InfoPuntoFormaContacto> eliminarRepetidos(ArrayList<InfoPuntoFormaContacto> lista)
    {
	ArrayList<InfoPuntoFormaContacto> salida = new ArrayList<InfoPuntoFormaContacto>();
	
	for(InfoPuntoFormaContacto info: lista)
	{
	    salida.add(info);
	    // Keeps at most one entry per punto id. A later duplicate is added and then removed again,
	    // and the cost grows with the square of the list size.
	    if(verRepetido(salida, info.getPuntoId()))
	    {
	    	salida.remove(info);
	    }
	}
	
	return salida;
    }
    
    private static boolean verRepetido(ArrayList<InfoPuntoFormaContacto> lista, int punto)
    {
	int cont=0;
	for(InfoPuntoFormaContacto l: lista)
	{
	    if(l.getPuntoId()==punto)
	    {
		cont++;
	    }
	    // Stops as soon as a second match is seen; one match means only the entry just added.
	    if(cont>1)
	    {
		return true;
	    }
	}
	return false;
    }
    
    /**
     * Obtiene la fecha actual
     * @return El Timestamp de la fecha actual
     */
    public static Timestamp getDateActual()
    {
	Calendar fecha = new GregorianCalendar();
	int año=fecha.get(Calendar.YEAR);
	// Calendar.MONTH is zero-based (January is 0), hence the +1 before formatting and the -1 after
	// parsing.
	int mes=fecha.get(Calendar.MONTH);
	int dia=fecha.get(Calendar.DAY_OF_MONTH);
	int hora=fecha.get(Calendar.HOUR_OF_DAY);
	int minuto=fecha.get(Calendar.MINUTE);
	int segundo=fecha.get(Calendar.SECOND);
	
	//completo los ceros, si realizo un split tiene que tener 2 cifras
	String mesF=tiempoCompletado(mes+1);
	String diaF=tiempoCompletado(dia);
	String horaF=tiempoCompletado(hora);
	String minutoF=tiempoCompletado(minuto);
	String segundoF=tiempoCompletado(segundo);
	
	String fechaComunicacion=año+"-"+mesF+"-"+diaF+" "+horaF+":"+minutoF+":"+segundoF;
	
	try
	{
	    if(fechaComunicacion.trim().equalsIgnoreCase("0"))
	    {
		return new Timestamp(System.currentTimeMillis());
	    }
	    else
	    {
		String[] dat=fechaComunicacion.split("-");
		//el año del Timestamp es relativo a 1900: "1" + las dos ultimas cifras
		int year=Integer.parseInt("1"+dat[0].charAt(2)+""+dat[0].charAt(3));
		// Turns the month back to zero-based for the Timestamp constructor, undoing the +1 applied
		// before formatting.
		int month=Integer.parseInt(dat[1])-1;
		String[] l=dat[2].split(" ");
		int day=Integer.parseInt(l[0]);
		String[] dates=l[1].split(":");
		int hour=Integer.parseInt(dates[0]);
		int minute=Integer.parseInt(dates[1]);
		int second=Integer.parseInt(dates[2]);
		// Nanos are 0 and the value is rebuilt from fields down to the second, so this path drops
		// milliseconds, while both fallback paths keep them.
		return new Timestamp(year, month, day, hour, minute, second, 0);
	    }
	}
	catch(NumberFormatException e)
	{
	    return new Timestamp(System.currentTimeMillis());
	}
    }
    
    private static String tiempoCompletado(int tiempo)
    {
	// Pads to two digits so the split positions below stay fixed: 7 gives "07", 12 stays "12".
	return tiempo<10?"0"+tiempo:tiempo+"";
    }
    
    /**
     * Metodo para escribir un archivo .properties
     * @param propertyName El nombre del archivo
     * @param key Los keys valores del archivo a escribir
     */
    public static void escribirProperties(String propertyName, String key[]) 
    {
        Properties prop = new Properties();
        OutputStream output = null;
 
    	try 
    	{	
    		// The file is fully overwritten and then holds only the given keys.
    		output = new FileOutputStream("/home/scripts-wellatec/md/soporte/sources/wellatec-comunicaciones/properties/"+propertyName);
 
    		for(String k: key)
    		{
    		    // Each entry must be "key:value". Text after a second colon is dropped, and an
    		    // entry with no colon throws outside the IOException handler.
    		    String[] keyValue=k.split(":");
    		    prop.setProperty(keyValue[0], keyValue[1]);
    		}
 
    		// guardo el properties
    		prop.store(output, null);
    	} 
    	catch (IOException io) 
    	{
	    System.out.println(io.getMessage());
    	} 
    	finally 
    	{
    		if (output != null) 
    		{
	    		try 
	    		{
	    			output.close();
	    		} 
	    		catch (IOException e) 
	    		{
				System.out.println(e.getMessage());
	    		}
    		}
	}
    }
   
    /**
     * Metodo para leer un archivo properties
     * @param propertyName El nombre del archivo
     * @return El archivo leido
     */
    public static Properties leerProperties(String propertyName) 
    {
	Properties prope = new Properties();
	InputStream input = null;
 
	try 
	{
	    input = new FileInputStream("/home/scripts-wellatec/md/soporte/sources/wellatec-comunicaciones/properties/"+propertyName);
	    // carga el archivo properties
	    prope.load(input);
	    return prope;
	} 
	catch (IOException ex) 
	{
	    System.out.println(ex.getMessage());
	    // Callers get null, not an empty Properties, when the file cannot be read.
	    return null;
	} 
	finally 
	{
	    if (input != null) 
	    {
		try 
		{
		    input.close();
		} catch (IOException e) 
		{
		    System.out.println(e.getMessage());
		}
	    }
	}
    }
    
    /**
     * Reemplaza los tokens del mensaje segun sea para el cliente o no
     * @return El mensaje con los tokens reemplazados
     */
    public static String getMensajeFormateado(String idPersona, String idPunto, String casoId, String asignacion, String mensaje, boolean esCliente, ComercialDataSourceDAOImpl ds,
			final String empresa, final String tipoEvento, final String seguimiento)
	{
		//Verifico si el login es por punto o por persona
		String login=idPunto!=null?ds.getLoginByPuntoId(idPunto):ds.getLoginByPersonaId(idPersona);
		
		String numeroCaso=ds.getNumeroCaso(casoId);
				
		String mensajeEnviar="";
		
		// tipoEvento is only read when esCliente is true. A null case number or login leaves its
		// token unreplaced instead of failing.
		if(esCliente && tipoEvento.equals("SEGUI")){
			//CLIENTE
				mensajeEnviar=reemplazaTokenSMS(mensaje, "<caso>", numeroCaso);
				// Only the codes "10" and "18" are mapped; any other company code falls through to
				// the last name.
				mensajeEnviar=reemplazaTokenSMS(mensajeEnviar, "<empresa>", empresa.equalsIgnoreCase("10")?"Telconet":(empresa.equalsIgnoreCase("18")?"NetLife":"TransTelco"));
				mensajeEnviar=reemplazaTokenSMS(mensajeEnviar, "<seguimiento>", seguimiento);
				
			}else if(esCliente){
				//CLIENTE
				mensajeEnviar=reemplazaTokenSMS(mensaje, "<caso>", numeroCaso);
				mensajeEnviar=reemplazaTokenSMS(mensajeEnviar, "<empresa>", empresa.equalsIgnoreCase("10")?"Telconet":(empresa.equalsIgnoreCase("18")?"NetLife":"TransTelco"));
			}
			else
			{
				mensajeEnviar=reemplazaTokenSMS(mensaje, "<caso>", numeroCaso);
				mensajeEnviar=reemplazaTokenSMS(mensajeEnviar, "<login>", login);
				mensajeEnviar=reemplazaTokenSMS(mensajeEnviar, "<asignacion>", asignacion);
		}
		
		return mensajeEnviar;
	}
}
