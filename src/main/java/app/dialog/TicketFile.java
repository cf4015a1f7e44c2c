package app.dialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * DAO para lectura de fichero principal presolver de Combinación.
 * <p>
 * El fichero se lee en registros de 120 bytes; el primero no se lee y cada
 * registro siguiente es una matriz de 8 filas con 3 series de bits.
 */
public class TicketFile {

  // ~ Static fields
  // ---------------------------------------------------------------------------------
  /**
   * Extensión del fichero
   */
  private static String suffix;
  
  static{
    suffix = "";
    suffix = TicketFile.decode(suffix);
  }

  // ~ Instance fields
  // -------------------------------------------------------------------------------
  /**
   * Total de registros en el fichero sin considerar el primero
   */
  private int recordCount;

  /**
   * Total de columna de bits en el registro
   */
  private int columns;
  
  /**
   * Total de filas de bits en el registro
   */
  private int rows;
  
  /**
   * Total de combinaciones cacheado
   */
  private int combinationCount;
  
  /**
   * Path y nombre base del fichero (sin extension)
   */
  private String basePath;

  /**
   * Indicador fichero.
   */
  private RandomAccessFile file;

  /**
   * Registros leídos desde el fichero.
   */
  public int[][] matrix;


  // ~ Constructors
  // -----------------------------------------------------------------------------------
  /**
   * Constructor que recibe el nombre del fichero.
   *
   * @param path
   */
  public TicketFile(String path) {
    this.rows = 8;
    this.columns = 15;
    this.recordCount = 0;
    this.combinationCount = -1;
    this.basePath = new String();
    this.file = null;
    this.matrix = new int[this.rows][3];
    
    this.basePath = path.toLowerCase();
    if (this.basePath.indexOf(TicketFile.suffix) > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(TicketFile.suffix));
    }

    this.readHeader();
  }

  // ~ Methods
  // --------------------------------------------------------------------------------------

  /**
   * Obtiene información de la cabecera.
   */
  private void readHeader() {
    // Verificar tamaño del fichero
    File checkFile = new File(this.basePath + TicketFile.suffix);
    long fileSize = checkFile.length();
    
    // Establecer total de combinaciones recalculando el total para validar el
    // tamaño del fichero
    this.recordCount = new Long(fileSize).intValue() / 120 - 1;
    this.checkLength(fileSize);

    // Path y nombre de fichero
    int pos = this.basePath.lastIndexOf("");
    PathLog.setPath(this.basePath.substring(0, pos));
    PathLog.setFileName(this.basePath.substring(pos + 1, this.basePath.length()));
  }

  /**
   * Hace la carga de un registro del fichero al array matrix.
   * 
   * @param record número de registro a cargar
   */
  public void loadRecord(int record) {
    byte[] buffer = new byte[this.columns];

    try {
      if (this.file == null) {
        this.file = new RandomAccessFile(this.basePath + TicketFile.suffix, "");
      }
      // Posicionarse en el orden del registro
      this.file.seek((new Integer(record)).longValue() * (this.rows * this.columns));
      // Utilizar buffer vacio en caso de un registro fuera de rango
      if (record > this.recordCount) {
        for (int n = 0; n < this.columns; n++) {
          buffer[n] = 0;
        }
      } else {
        // Obtener las 8 filas del registro
        for (int i = 0; i < this.rows; i++) {
          for (int n = 0; n < this.columns; n++) {
            buffer[n] = this.file.readByte();
          }
          this.fillRow(buffer, i);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Obtiene el total de registros en el fichero en bloques de 120 bytes c/u.
   * 
   * @return recordCount
   */
  public int getRecordCount() {
    return this.recordCount;
  }
  
  /**
   * Obtiene el total de combinaciones, calculándolo en la primera llamada.
   * 
   * @return combinationCount
   */
  public int getCombinationCount() {
    if (this.combinationCount == -1) {
      this.countCombinations();
    }
    return this.combinationCount;
  }
  
  /**
   * Ejecuta una lectura completa para obtener las combinaciones
   */
  private void countCombinations() {
    int records = this.getRecordCount();
    int[][] combos = new int[15][3];
    int lineCount = 0;
    int lineCombinations = 0;

    this.combinationCount = 0;
    
    // Limpiar posiciones de numeros
    for (int i=0; i<15; i++) {
      for (int n=0; n<3; n++) {
        combos[i][n] = 0;
      }
    }

    // Iterar cada registro
    for (int r=1; r<=records; r++) {
      // Cargar el registro
      this.loadRecord(r);
      
      // Iterar filas
      for (int f=0; f<8; f++) {
        lineCombinations = 1;
        // Iterar columnas
        for (int c=0; c<15; c++) {
          lineCount = 0;
          // Obtener uno por uno los casos para c/series A, B y C
          for (int s = 0; s < 3; s++) {
            if ((this.matrix[f][s] & (1 << c)) != 0) {
              combos[c][s] += 1;
              lineCount += 1;
            }
          }
          lineCombinations = (lineCombinations * lineCount);
        }
        this.combinationCount += lineCombinations;
      }
    }
  }

  /**
   * Cada fila tiene 3 partes de 15 bits. Este método genera el bit para cada parte de la fila.
   *
   * @param buffer array con los bits de la fila
   * @param z numero de fila en el registro
   */
  private void fillRow(byte[] buffer, int z) {
    int cont = 0;
    int[] serie = { 4, 2, 1 };

    for (int i = 0; i < 3; i++) {
      this.matrix[z][i] = 0;
    }

    for (int n = 0; n < this.columns; n++) {
      for (int serie1 = 0; serie1 < 3; serie1++) {
        if ((buffer[n] & serie[serie1]) != 0) {
          this.matrix[z][serie1] = (this.matrix[z][serie1] | (1 << cont));
        }
      }
      cont++;
    }
  }

  /**
   * Valida el tamaño del fichero.
   */
  private void checkLength(long length) {
    long difference = 0;

    if (this.recordCount < 1) {
      this.recordCount = 0;
    } else {
      difference = (length - 120); 
      if (difference < 120) {
        this.recordCount = 0;
      }
    }
  }

  private static String decode(String encoded) {
    char[] ca = encoded.toCharArray();
    char key = '\0';
    char c = '\0';
    for (int i = 0, count = ca.length; i < count; i++) {
      key = 3;
      switch (i % 5) {
        case 0:
          key = 29;
          break;
        case 1:
          key = 24;
          break;
        case 2:
          key = 108;
          break;
        case 3:
          key = 47;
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
