package wellatec.comunicaciones.dataSourceDAO;

import java.util.ArrayList;

import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;

/**
 * Lookups against the commercial data source, used to resolve persons, points, logins and contact
 * forms.
 */
public interface ComercialDataSourceDAO {

    public ArrayList<InfoPuntoFormaContacto> getInfoPuntoFormaContactoList(ArrayList<Integer> puntosIds, String empresa, String tipo);

    public ArrayList<String> getPersonaFormaContacto(String idPersona, String empresa);

    public String getNombrePersonaById(String id);

    public String getPersonaIdByPuntoId(String puntoId);

    public String getLoginByPuntoId(String puntoId);

    public String getLoginByPersonaId(String personaId);

}
