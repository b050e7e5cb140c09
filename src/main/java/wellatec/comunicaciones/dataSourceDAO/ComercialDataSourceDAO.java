/*
 * Read-only lookups on commercial data: contact forms for a list of points filtered by send type
 * and company, a person's contacts by notification type, and names, person ids and logins resolved
 * from point or person ids.
 */
package wellatec.comunicaciones.dataSourceDAO;

import java.util.ArrayList;

import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;

public interface ComercialDataSourceDAO {

    public ArrayList<InfoPuntoFormaContacto> getInfoPuntoFormaContactoList(ArrayList<Integer> puntosIds, String tipoEnvio, String empresa);

    public ArrayList<String> getPersonaFormaContacto(String personaId, String tipoNotificacion);

    public String getNombrePersonaById(String personaId);

    public String getPersonaIdByPuntoId(String puntoId);

    public String getLoginByPuntoId(String puntoId);

    public String getLoginByPersonaId(String personaId);

}
