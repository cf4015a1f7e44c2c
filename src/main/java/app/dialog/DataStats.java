package app.dialog;

import app.data.SummaryReader;

/**
 * Obtiene las estadísticas para el fichero secuencial seleccionado.
 */
public class DataStats {

  /**
   * Total de registros obtenidos.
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
   * @param path String path donde se localiza el fichero de cabecera.
   * @param fileName String con el nombre del fichero solo
   */
  public DataStats(String path, String fileName) {
    this.total = 0;
    this.pages = 0;
    this.basePath = new String();
    this.pageSize = 6;
    
    // Establecer nombre básico del fichero de entrada.
    this.basePath = path.toLowerCase();
    int pos = this.basePath.indexOf(DataStats.decode(""));
    if (pos > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(DataStats.decode("")));
    }

    // Establecer total de combinaciones
    this.loadStats(this.basePath, fileName);
  }

  /**
   * Carga el conteo de registros en el fichero de datos.
   */
  private void loadStats(String path, String fileName) {
  
    SummaryReader dataFile = new SummaryReader();
    // Abrir fichero principal
    dataFile.open(path, fileName);
    if (dataFile.getName().compareToIgnoreCase(path) != 0) {
      return;
    }
    // Totalizar todos los registros existentes
    dataFile.getKeyCount();
    long all = dataFile.getRecordCount();
    long allRegs = all + dataFile.getExtraCount();
    this.total = new Long(allRegs).intValue();
    
    // Totalizar ahora en páginas
    if (this.total > -1) {
      this.pages = this.total / this.pageSize;
      if (this.total % this.pageSize != 0) {
        this.pages += 1;
      }
    } else {
      this.pages = -1;
    }
  
    dataFile.close();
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
          key = 65;
          break;
        case 1:
          key = 27;
          break;
        case 2:
          key = 4;
          break;
        case 3:
          key = 4;
          break;
        case 4:
          key = 78;
          break;
      }
      c = ca[i];
      ca[i] = (char) (c ^ key);
    }
    return new String(ca);
  }


}
