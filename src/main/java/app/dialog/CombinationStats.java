package app.dialog;

import combinacion_x14.combinacion;

/**
 * Obtiene las estadísticas para la secuencia seleccionada.
 */
public class CombinationStats {

  /**
   * Total de registros obtenidos del fichero de combinaciones.
   */
  private int total;

  /**
   * Total de páginas mostradas en grids.
   */
  public int pages;

  /**
   * Path y nombre base del fichero secuencial.
   */
  String basePath;
 
  /**
   * Total de datos a mostrar en cada página.
   */
  private int pageSize;

  /**
   * Constructor principal.
   *
   * @param path String path donde se localiza el fichero de datos.
   * @param fileName String con el nombre del fichero solo
   */
  public CombinationStats(String path, String fileName) {
    this.total = 0;
    this.pages = 0;
    this.basePath = new String();
    this.pageSize = 8;
    
    // Establecer nombre básico del fichero de entrada.
    this.basePath = path.toLowerCase();
    int pos = this.basePath.indexOf(CombinationStats.decode(""));
    if (pos > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(CombinationStats.decode("")));
    }

    // Establecer total de combinaciones
    this.loadCombination(this.basePath, fileName);
  }

  /**
   * Carga el conteo de registros en la secuencia.
   */
  private void loadCombination(String path, String fileName) {
  
    combinacion combinationFile = new combinacion(path, fileName);
    // Iniciar la combinación
    combinationFile.iniciar_combinacion();
    
    // Validar el nombre del fichero
    if (combinationFile.dcabecera.dame_nombre().compareToIgnoreCase(path) != 0) {
      return;
    }
    combinationFile.dcabecera.dame_apuestas();
    long columns = combinationFile.dcabecera.dame_columnas();

    // Totalizar los registros del fichero de combinaciones
    this.total = new Long(columns).intValue();
    // Totalizar ahora en páginas
    if (this.total > -1) {
      this.pages = this.total / this.pageSize;
      if (this.total % this.pageSize != 0) {
        this.pages += 1;
      }
    } else {
      this.pages = -1;
    }
    PathLog.setPath(path);
    PathLog.setFileName(fileName);
  }

  private static String decode(String encoded) {
    char[] ca = encoded.toCharArray();
    char key = '\0';
    char c = '\0';
    for (int i = 0, count = ca.length; i < count; i++) {
      key = 3;
      switch (i % 5) {
        case 0:
          key = 20;
          break;
        case 1:
          key = 114;
          break;
        case 2:
          key = 106;
          break;
        case 3:
          key = 96;
          break;
        case 4:
          key = 33;
          break;
      }
      c = ca[i];
      ca[i] = (char) (c ^ key);
    }
    return new String(ca);
  }


}
