package miravio;

import adjuntosdespacho.datos;

import app.dialogs.DialogUtil;
import core.ExportWorker;
import app.dialogs.RecentFileDialog;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.Colors;
import ui.MessageBox;
import ui.NumberFormatter;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * The top-level frame, whose content pane uses no layout manager, so every child it holds is
 * placed by explicit bounds rather than by a layout.
 */
public class MainFrame extends JFrame {

    /**
     * Base window title, starting empty and replaced only through setTitleOf; updateTitle puts it
     * at the front of the visible title, and showNoPermission passes it as the message box's
     * second argument.
     */
    private String        title        = "";
    JPanel                contentPane;
    /**
     * Taken from the host applet in the constructor and also copied into GameState and DialogUtil,
     * so the frame and the dialogs hand documents to the same context.
     */
    AppletContext         appletContext;
    Applet                currentApplet = null;
    JMenuBar              menuBar       = new JMenuBar();
    JMenu                 fileMenu      = new JMenu();
    JMenuItem             exitItem      = new JMenuItem();
    JMenu                 helpMenu      = new JMenu();
    JMenuItem             aboutItem     = new JMenuItem();
    JToolBar              toolBar       = new JToolBar();
    /**
     * Icons are created while fields initialize, which happens before the constructor body runs
     * and so before basePath is handed to GameState and DialogUtil.
     */
    ImageIcon             newGameIcon   = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             saveIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             printIcon     = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             helpIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));
    ImageIcon             exitIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             fileIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             folderIcon    = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             searchIcon    = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             refreshIcon   = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             listIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             copyIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             pasteIcon     = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             undoIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             redoIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             playIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    ImageIcon             stopIcon      = new ImageIcon(GameState.getResourceUrl(decodeString("")));

    //Buttons
    JButton               newFileButton = new JButton();
    /**
     * Toolbar buttons start bare; buildUi later gives each one its icon, tooltip, background and
     * listener adapter.
     */
    JButton               openFileButton = new JButton();
    JButton               saveAsButton  = new JButton();
    JButton               lottoTicketButton = new JButton();

    JButton               openUrlButton = new JButton();
    JButton               gameButton    = new JButton();

    JButton               drawProgressButton = new JButton();
    JButton               lotoPlayButton = new JButton();
    JButton               ticketDialog3Button = new JButton();
    JButton               histogramButton = new JButton();
    JButton               playDialogButton = new JButton();
    JButton               loadDrawsButton = new JButton();
    JButton               recordButton  = new JButton();
    JButton               sequenceSearchButton = new JButton();

    /**
     * These buttons and the icon-bearing menu items below read icon fields declared above them;
     * field initializers run in textual order, so moving such a line above its icon would pass
     * null to the constructor.
     */
    JButton               playButton    = new JButton(playIcon);

    JButton               drawFilterButton = new JButton(stopIcon);
    //File Menu
    JMenuItem             newItem       = new JMenuItem(copyIcon);

    JMenuItem             saveAsItem    = new JMenuItem(saveIcon);
    JMenuItem             openItem      = new JMenuItem(newGameIcon);

    /**
     * Created with no icon; buildUi gives it text and a listener, and it sits in the File menu
     * right after the save item.
     */
    JMenuItem             recentItem    = new JMenuItem();
    JMenuItem             entryEditorItem = new JMenuItem();

    //Game menu
    JMenu                 gameMenu      = new JMenu();
    //Results Menu
    JMenu                 resultsMenu   = new JMenu();
    /**
     * One of the items that disableActions switches off; only some of that set are switched back
     * on by enableActions.
     */
    JMenuItem             statsItem     = new JMenuItem(fileIcon);
    JMenuItem             resultsItem   = new JMenuItem();
    JMenuItem             historyItem   = new JMenuItem();
    JMenuItem             rankingItem   = new JMenuItem();
    //Tools menu
    JMenu                 toolsMenu     = new JMenu();
    JMenuItem             histogramItem = new JMenuItem(listIcon);

    /**
     * Switched on by enableActions; disableActions leaves it untouched, so its enabled state is
     * never turned off in this class.
     */
    JMenuItem             lottoEntryItem = new JMenuItem();
    //Account Menu
    JMenu                 accountMenu   = new JMenu();
    JMenuItem             copyItem      = new JMenuItem();
    JMenu                 navMenu       = new JMenu();
    JMenuItem             homeItem      = new JMenuItem(undoIcon);

    JMenuItem             portalItem    = new JMenuItem();
    BorderLayout          layout        = new BorderLayout();

    JMenuItem             lotoPlayItem  = new JMenuItem(searchIcon);

    JMenu                 exportMenu    = new JMenu();
    JMenuItem             savedFilesItem = new JMenuItem();

    JMenuItem             ticketItem    = new JMenuItem();

    JMenuItem             newGameItem   = new JMenuItem(helpIcon);

    /**
     * Loader run on workerThread; its isInitialized, isDataReady and isConnected flags are read at
     * click time to decide whether an action may proceed.
     */
    ResourceLoader        checker;
    /**
     * Started once in the constructor with checker as its Runnable; the reference is kept on the
     * frame.
     */
    Thread                workerThread;
    JMenuItem             openGameItem  = new JMenuItem(exitIcon);

    JMenu                 reportMenu    = new JMenu();

    JMenuItem             backupItem    = new JMenuItem();
    JMenuItem             loadDrawsItem = new JMenuItem(pasteIcon);

    /**
     * Full-frame image label added to the null-layout content pane after the toolbar.
     */
    JLabel                splashLabel;
    /**
     * Fires every second into an adapter on this frame; updateTitle repaints at once only while
     * this timer is running.
     */
    Timer                 refreshTimer;
    /**
     * Applet that created the frame; its context is read once in the constructor.
     */
    Applet                hostApplet;

    JMenuItem             previewItem   = new JMenuItem(refreshIcon);

    JMenuItem             aboutHelpItem = new JMenuItem(printIcon);

    JMenuItem             sequenceSearchItem = new JMenuItem(redoIcon);

    JMenuItem             drawFilterItem = new JMenuItem(stopIcon);

    /**
     * Stays null until the first saveSession; each later save replaces it with a new ExportWorker.
     */
    ExportWorker          sessionManager = null;

    JPanel                buttonPanel   = new JPanel();
    JLabel                logoLabel     = new JLabel(datos.Logo());

    /**
     * Requires a non-null host, since its applet context is read at once. The context and basePath
     * are stored before buildUi runs, and buildUi's exceptions are only printed, so construction
     * always goes on to sizing and starting the loader.
     */
    public MainFrame(Applet host, String basePath) {
        enableEvents(64L);
        hostApplet = host;
        // The same context object is pushed to GameState and DialogUtil in the next lines, so
        // every later showDocument call goes through one shared context.
        appletContext = hostApplet.getAppletContext();
        GameState.appletContext = appletContext;
        GameState.basePath = basePath;
        DialogUtil.setBasePath(basePath);
        DialogUtil.setAppletContext(appletContext);

        try {
            // Builds menus and toolbar; must run before the bounds calls below, because
            // contentPane is assigned inside it.
            buildUi();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sizing trace for a 1920x1080 screen: frame 1920x1055, content pane 1920x1080, toolbar
        // 1920x31 at the top-left. The toolbar needs explicit bounds here because the content pane
        // has no layout to place it.
        Dimension screenSize = getToolkit().getScreenSize();
        setBounds(0, 0, screenSize.width, screenSize.height - 25);
        contentPane.setBounds(0, 0, screenSize.width, screenSize.height);
        toolBar.setBounds(new Rectangle(0, 0, screenSize.width, 31));
        // The timer is created here but started only after the splash label is added, so its first
        // tick comes after the splash is in place.
        refreshTimer = new Timer(1000, new MainFrame_refreshTimer_actionAdapter(this));
        // The loader runs on a separate thread, and gated actions do not wait for it; they check
        // its flags when clicked and refuse if those flags say no.
        checker = new ResourceLoader();
        workerThread = new Thread(checker);
        workerThread.start();
        // The splash takes the frame's current bounds. It is added after the toolbar, so it has a
        // higher child index, and Swing paints it beneath the toolbar.
        splashLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
        splashLabel.setBounds(getBounds());
        contentPane.add(splashLabel);
        refreshTimer.start();
        getInsets();
        setIconImage(getToolkit().getImage(GameState.getResourceUrl(decodeString(""))));
        // Paints right away with the frame's current graphics instead of waiting for the repaint
        // queue.
        update(getGraphics());
    }

    /**
     * Gated on the loader being initialized, but a refusal only beeps and shows no message, unlike
     * most gated actions. The URL comes from datos.URLPortal and is shown through the shared
     * GameState context.
     */
    private void openPortal() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            return;
        }

        URL url = datos.URLPortal();
        GameState.appletContext.showDocument(url, decodeString(""));
    }

    // ---------------------------------------------------------------------
    // Toolbar helpers
    // ---------------------------------------------------------------------
    private void setButtonsBackground(Color color) {

        // Recolors the toolbar and every button that buildUi adds to it, plus playButton and
        // drawFilterButton, which buildUi leaves off the toolbar. Outside code reaches it through
        // setBackgroundOf.
        toolBar.setBackground(color);
        newFileButton.setBackground(color);
        openFileButton.setBackground(color);

        saveAsButton.setBackground(color);
        lottoTicketButton.setBackground(color);
        gameButton.setBackground(color);

        playButton.setBackground(color);
        drawFilterButton.setBackground(color);
        drawProgressButton.setBackground(color);

        sequenceSearchButton.setBackground(color);
        lotoPlayButton.setBackground(color);
        ticketDialog3Button.setBackground(color);

        histogramButton.setBackground(color);
        playDialogButton.setBackground(color);
        loadDrawsButton.setBackground(color);

        recordButton.setBackground(color);
        openUrlButton.setBackground(color);
    }

    /**
     * Disables a set of menu items and toolbar buttons unless the game state is locked.
     */
    public void disableActions() {
        // When locked, nothing changes. Otherwise it switches off both the menu item and the
        // toolbar button of several actions, such as loadDrawsItem and loadDrawsButton, so neither
        // route stays clickable while the other is off.
        if (GameState.isLocked()) {
            return;
        }
        previewItem.setEnabled(false);
        ticketDialog3Button.setEnabled(false);

        statsItem.setEnabled(false);
        drawProgressButton.setEnabled(false);

        historyItem.setEnabled(false);
        rankingItem.setEnabled(false);

        resultsItem.setEnabled(false);
        sequenceSearchItem.setEnabled(false);

        sequenceSearchButton.setEnabled(false);
        histogramButton.setEnabled(false);

        histogramItem.setEnabled(false);
        copyItem.setEnabled(false);

        backupItem.setEnabled(false);
        loadDrawsButton.setEnabled(false);

        loadDrawsItem.setEnabled(false);
        recordButton.setEnabled(false);
    }

    /**
     * Has no lock check, and it switches back on only the copy, backup and load-draws controls
     * plus lottoEntryItem. The other controls that disableActions turns off stay off.
     */
    public void enableActions() {
        lottoEntryItem.setEnabled(true);
        copyItem.setEnabled(true);
        backupItem.setEnabled(true);
        loadDrawsButton.setEnabled(true);
        loadDrawsItem.setEnabled(true);
    }

    /**
     * Sets up the window and then the menus in a fixed pattern. Each item gets a background, text,
     * an accelerator if it has one, and an adapter that forwards to a handler in this class. The
     * toolbar and menus are filled at the end.
     */
    private void buildUi() throws Exception {
        contentPane = (JPanel) getContentPane();
        contentPane.setBackground(Colors.background);
        // A null layout means children are placed only by setBounds. This is why the constructor
        // sets the bounds of the content pane and toolbar by hand.
        contentPane.setLayout(null);
        setTitle(title);
        getContentPane().setBackground(Colors.background);
        // Closing the window disposes it, and the listener adapter added next also routes the
        // close to onWindowClosing, which ends the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new MainFrame_this_windowAdapter(this));
        // The same fixed green is repeated for most menus and items below; Colors.background is
        // used for the content pane, drawFilterItem and, in the end, the toolbar.
        menuBar.setBackground(new Color(171, 203, 171));

        //File Menu
        fileMenu.setBackground(new Color(171, 203, 171));
        fileMenu.setMnemonic('I');
        fileMenu.setText(decodeString(""));
        newItem.setBackground(new Color(171, 203, 171));
        newItem.setHorizontalAlignment(SwingConstants.LEFT);
        newItem.setAccelerator(KeyStroke.getKeyStroke(73, 2));
        newItem.setText(decodeString(""));
        newItem.addActionListener(new MainFrame_newItem_actionAdapter(this));
        openItem.setBackground(new Color(171, 203, 171));
        openItem.setAccelerator(KeyStroke.getKeyStroke(65, 2));
        openItem.setText(decodeString(""));
        openItem.addActionListener(new MainFrame_openItem_actionAdapter(this));
        saveAsItem.setBackground(new Color(171, 203, 171));
        saveAsItem.setText(decodeString(""));
        saveAsItem.setAccelerator(KeyStroke.getKeyStroke(71, 2));
        saveAsItem.addActionListener(new MainFrame_saveAsItem_actionAdapter(this));
        recentItem.setBackground(new Color(171, 203, 171));
        recentItem.setText(decodeString(""));
        recentItem.addActionListener(new MainFrame_recentItem_actionAdapter(this));
        lotoPlayItem.setBackground(new Color(171, 203, 171));
        lotoPlayItem.setText(decodeString(""));
        lotoPlayItem.setAccelerator(KeyStroke.getKeyStroke(86, 2));
        lotoPlayItem.addActionListener(new MainFrame_lotoPlayItem_actionAdapter(this));
        previewItem.setBackground(new Color(171, 203, 171));
        previewItem.setText(decodeString(""));
        previewItem.setAccelerator(KeyStroke.getKeyStroke(80, 2));
        previewItem.addActionListener(new MainFrame_previewItem_actionAdapter(this));
        entryEditorItem.setBackground(new Color(171, 203, 171));
        entryEditorItem.setText(decodeString(""));
        entryEditorItem.addActionListener(new MainFrame_entryEditorItem_actionAdapter(this));
        exitItem.setBackground(new Color(171, 203, 171));
        exitItem.setText(decodeString(""));
        // Unlike the other items, exit is wired through an ExitListener built on this frame rather
        // than an item-specific adapter.
        exitItem.addActionListener(new ExitListener(this));

        //Game Menu
        gameMenu.setBackground(new Color(171, 203, 171));
        gameMenu.setMnemonic('J');
        gameMenu.setText(decodeString(""));
        newGameItem.setBackground(new Color(171, 203, 171));
        newGameItem.setText(decodeString(""));
        newGameItem.setAccelerator(KeyStroke.getKeyStroke(78, 2));
        newGameItem.addActionListener(new MainFrame_newGameItem_actionAdapter(this));
        openGameItem.setBackground(new Color(171, 203, 171));
        openGameItem.setText(decodeString(""));
        openGameItem.setAccelerator(KeyStroke.getKeyStroke(70, 2));
        openGameItem.addActionListener(new MainFrame_openGameItem_actionAdapter(this));
        drawFilterItem.setText(decodeString(""));
        drawFilterItem.setAccelerator(KeyStroke.getKeyStroke(66, 2));
        // This item alone in the Game menu takes Colors.background instead of the fixed green.
        drawFilterItem.setBackground(Colors.background);
        drawFilterItem.addActionListener(new MainFrame_drawFilterItem_actionAdapter(this));
        exportMenu.setBackground(new Color(171, 203, 171));
        exportMenu.setText(decodeString(""));
        // Export is a submenu holding ticketItem and savedFilesItem, and it is nested inside the
        // Game menu near the end of buildUi.
        exportMenu.setIcon(folderIcon);
        ticketItem.setBackground(new Color(171, 203, 171));
        ticketItem.setText(decodeString(""));
        ticketItem.setAccelerator(KeyStroke.getKeyStroke(83, 2));
        ticketItem.addActionListener(new MainFrame_ticketItem_actionAdapter(this));
        savedFilesItem.setBackground(new Color(171, 203, 171));
        savedFilesItem.setText(decodeString(""));
        savedFilesItem.addActionListener(new MainFrame_savedFilesItem_actionAdapter(this));

        //Results Menu
        resultsMenu.setBackground(new Color(171, 203, 171));
        resultsMenu.setMnemonic('C');
        resultsMenu.setText(decodeString(""));
        statsItem.setBackground(new Color(171, 203, 171));
        statsItem.setText(decodeString(""));
        statsItem.setAccelerator(KeyStroke.getKeyStroke(67, 2));
        statsItem.addActionListener(new MainFrame_statsItem_actionAdapter(this));
        historyItem.setBackground(new Color(171, 203, 171));
        historyItem.setText(decodeString(""));
        historyItem.addActionListener(new MainFrame_historyItem_actionAdapter(this));
        rankingItem.setBackground(new Color(171, 203, 171));
        rankingItem.setText(decodeString(""));
        rankingItem.addActionListener(new MainFrame_rankingItem_actionAdapter(this));
        resultsItem.setBackground(new Color(171, 203, 171));
        resultsItem.setText(decodeString(""));
        resultsItem.addActionListener(new MainFrame_resultsItem_actionAdapter(this));
        sequenceSearchItem.setBackground(new Color(171, 203, 171));
        sequenceSearchItem.setText(decodeString(""));
        sequenceSearchItem.setAccelerator(KeyStroke.getKeyStroke(82, 2));
        sequenceSearchItem.addActionListener(new MainFrame_sequenceSearchItem_actionAdapter(this));

        //Tools Menu
        toolsMenu.setBackground(new Color(171, 203, 171));
        toolsMenu.setMnemonic('E');
        toolsMenu.setText(decodeString(""));
        loadDrawsItem.setBackground(new Color(171, 203, 171));
        loadDrawsItem.setText(decodeString(""));
        loadDrawsItem.setAccelerator(KeyStroke.getKeyStroke(84, 2));
        loadDrawsItem.addActionListener(new MainFrame_loadDrawsItem_actionAdapter(this));
        histogramItem.setBackground(new Color(171, 203, 171));
        histogramItem.setText(decodeString(""));
        histogramItem.setAccelerator(KeyStroke.getKeyStroke(69, 2));
        histogramItem.addActionListener(new MainFrame_histogramItem_actionAdapter(this));
        lottoEntryItem.setBackground(new Color(171, 203, 171));
        lottoEntryItem.setText(decodeString(""));
        lottoEntryItem.addActionListener(new MainFrame_lottoEntryItem_actionAdapter(this));

        //Account Menu
        accountMenu.setBackground(new Color(171, 203, 171));
        accountMenu.setMnemonic('F');
        accountMenu.setText(decodeString(""));
        copyItem.setBackground(new Color(171, 203, 171));
        copyItem.setText(decodeString(""));
        copyItem.addActionListener(new MainFrame_copyItem_actionAdapter(this));
        backupItem.setBackground(new Color(171, 203, 171));
        backupItem.setText(decodeString(""));
        backupItem.addActionListener(new MainFrame_backupItem_actionAdapter(this));

        //navigation Menu
        navMenu.setBackground(new Color(171, 203, 171));
        navMenu.setMnemonic('N');
        navMenu.setText(decodeString(""));
        homeItem.setAccelerator(KeyStroke.getKeyStroke(77, 2));
        homeItem.setBackground(new Color(171, 203, 171));
        homeItem.setText(decodeString(""));
        homeItem.addActionListener(new MainFrame_homeItem_actionAdapter(this));
        portalItem.setBackground(new Color(171, 203, 171));
        portalItem.setText(decodeString(""));
        portalItem.addActionListener(new MainFrame_portalItem_actionAdapter(this));

        //Help menu
        helpMenu.setBackground(new Color(171, 203, 171));
        helpMenu.setMnemonic('Y');
        helpMenu.setText(decodeString(""));
        aboutHelpItem.setBackground(new Color(171, 203, 171));
        aboutHelpItem.setText(decodeString(""));
        aboutHelpItem.setAccelerator(KeyStroke.getKeyStroke(89, 2));
        aboutHelpItem.addActionListener(new MainFrame_aboutHelpItem_actionAdapter(this));
        aboutItem.setBackground(new Color(171, 203, 171));
        aboutItem.setText(decodeString(""));
        aboutItem.addActionListener(new MainFrame_aboutItem_actionAdapter(this));

        //Toolbar
        toolBar.setBackground(new Color(171, 203, 171));
        // Overrides the green set on the line above, so the toolbar ends with the content pane's
        // Colors.background.
        toolBar.setBackground(getContentPane().getBackground());
        toolBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(151, 165, 175)));
        // With rollover on, a button shows its border only while the pointer is over it, which
        // goes together with the borders being switched off below.
        toolBar.setRollover(true);
        openFileButton.setIcon(newGameIcon);
        openFileButton.setBackground(new Color(171, 203, 171));
        openFileButton.setToolTipText(decodeString(""));
        openFileButton.addActionListener(new MainFrame_openFileButton_actionAdapter(this));
        saveAsButton.setIcon(saveIcon);
        saveAsButton.setBackground(new Color(171, 203, 171));
        saveAsButton.setToolTipText(decodeString(""));
        saveAsButton.addActionListener(new MainFrame_saveAsButton_actionAdapter(this));
        lottoTicketButton.setBackground(new Color(171, 203, 171));
        lottoTicketButton.setToolTipText(decodeString(""));
        lottoTicketButton.setIcon(helpIcon);
        lottoTicketButton.addActionListener(new MainFrame_lottoTicketButton_actionAdapter(this));
        openUrlButton.setIcon(printIcon);
        openUrlButton.setBackground(new Color(171, 203, 171));
        openUrlButton.setToolTipText(decodeString(""));
        openUrlButton.addActionListener(new MainFrame_openUrlButton_actionAdapter(this));
        gameButton.setToolTipText(decodeString(""));
        gameButton.setBackground(new Color(171, 203, 171));
        gameButton.setIcon(exitIcon);
        gameButton.addActionListener(new MainFrame_gameButton_actionAdapter(this));
        // playButton and drawFilterButton get tooltips and listeners here, but the toolbar.add
        // calls below do not include them.
        playButton.setBackground(new Color(171, 203, 171));
        playButton.setToolTipText(decodeString(""));
        playButton.addActionListener(new MainFrame_playButton_actionAdapter(this));
        drawFilterButton.setBackground(new Color(171, 203, 171));
        drawFilterButton.setToolTipText(decodeString(""));
        drawFilterButton.addActionListener(new MainFrame_drawFilterButton_actionAdapter(this));
        drawProgressButton.setToolTipText(decodeString(""));
        drawProgressButton.setBackground(new Color(171, 203, 171));
        drawProgressButton.setIcon(fileIcon);
        drawProgressButton.addActionListener(new MainFrame_drawProgressButton_actionAdapter(this));
        lotoPlayButton.setToolTipText(decodeString(""));
        lotoPlayButton.setBackground(new Color(171, 203, 171));
        lotoPlayButton.setIcon(searchIcon);
        lotoPlayButton.addActionListener(new MainFrame_lotoPlayButton_actionAdapter(this));
        ticketDialog3Button.setToolTipText(decodeString(""));
        ticketDialog3Button.setBackground(new Color(171, 203, 171));
        ticketDialog3Button.setIcon(refreshIcon);
        ticketDialog3Button.addActionListener(new MainFrame_ticketDialog3Button_actionAdapter(this));
        histogramButton.setToolTipText(decodeString(""));
        histogramButton.setBackground(new Color(171, 203, 171));
        histogramButton.setIcon(listIcon);
        histogramButton.addActionListener(new MainFrame_histogramButton_actionAdapter(this));
        playDialogButton.setToolTipText(decodeString(""));
        playDialogButton.setBackground(new Color(171, 203, 171));
        playDialogButton.setIcon(folderIcon);
        playDialogButton.addActionListener(new MainFrame_playDialogButton_actionAdapter(this));
        newFileButton.setBackground(new Color(171, 203, 171));
        newFileButton.setToolTipText(decodeString(""));
        newFileButton.setIcon(copyIcon);
        newFileButton.addActionListener(new MainFrame_newFileButton_actionAdapter(this));
        loadDrawsButton.setBackground(new Color(171, 203, 171));
        loadDrawsButton.setToolTipText(decodeString(""));
        loadDrawsButton.setIcon(pasteIcon);
        loadDrawsButton.addActionListener(new MainFrame_loadDrawsButton_actionAdapter(this));
        recordButton.setBackground(new Color(171, 203, 171));
        recordButton.setToolTipText(decodeString(""));
        recordButton.setIcon(undoIcon);
        recordButton.addActionListener(new MainFrame_recordButton_actionAdapter(this));
        sequenceSearchButton.setBackground(new Color(171, 203, 171));
        sequenceSearchButton.setToolTipText(decodeString(""));
        sequenceSearchButton.setIcon(redoIcon);
        sequenceSearchButton.addActionListener(new MainFrame_sequenceSearchButton_actionAdapter(this));
        // Border painting is switched off for every button created above, including the two left
        // off the toolbar.
        newFileButton.setBorderPainted(false);
        openFileButton.setBorderPainted(false);
        saveAsButton.setBorderPainted(false);
        lottoTicketButton.setBorderPainted(false);

        gameButton.setBorderPainted(false);
        playButton.setBorderPainted(false);
        drawFilterButton.setBorderPainted(false);
        drawProgressButton.setBorderPainted(false);
        sequenceSearchButton.setBorderPainted(false);
        lotoPlayButton.setBorderPainted(false);
        ticketDialog3Button.setBorderPainted(false);
        histogramButton.setBorderPainted(false);
        playDialogButton.setBorderPainted(false);
        loadDrawsButton.setBorderPainted(false);
        recordButton.setBorderPainted(false);
        openUrlButton.setBorderPainted(false);
        // The order of these add calls sets the left-to-right order of the buttons on the toolbar.
        toolBar.add(newFileButton);
        toolBar.add(openFileButton);
        toolBar.add(saveAsButton);
        toolBar.add(lottoTicketButton);
        // A null constraint makes this the same as a plain add; the toolbar keeps insertion order
        // either way.
        toolBar.add(gameButton, null);

        toolBar.add(drawProgressButton, null);
        toolBar.add(sequenceSearchButton, null);
        toolBar.add(lotoPlayButton, null);
        toolBar.add(ticketDialog3Button, null);
        toolBar.add(histogramButton, null);
        toolBar.add(playDialogButton, null);
        toolBar.add(loadDrawsButton, null);
        toolBar.add(recordButton, null);
        toolBar.add(openUrlButton);

        // Separators split the File menu into groups: new and open, save and recent, the two
        // dialog items, the entry editor, and exit.
        fileMenu.add(newItem);
        fileMenu.add(openItem);
        fileMenu.addSeparator();
        fileMenu.add(saveAsItem);
        fileMenu.add(recentItem);
        fileMenu.addSeparator();
        fileMenu.add(lotoPlayItem);
        fileMenu.add(previewItem);

        fileMenu.addSeparator();
        fileMenu.add(entryEditorItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        helpMenu.add(aboutHelpItem);
        helpMenu.addSeparator();
        helpMenu.add(aboutItem);
        // The order of these add calls sets the left-to-right order of the menus on the bar.
        menuBar.add(fileMenu);
        menuBar.add(gameMenu);
        menuBar.add(resultsMenu);
        menuBar.add(toolsMenu);

        menuBar.add(accountMenu);

        menuBar.add(navMenu);
        menuBar.add(helpMenu);
        gameMenu.add(newGameItem);

        gameMenu.add(openGameItem);
        gameMenu.addSeparator();
        gameMenu.add(drawFilterItem);
        gameMenu.addSeparator();
        gameMenu.add(exportMenu);

        // The Results menu gets statsItem first, then the history and ranking pair, then
        // resultsItem, then sequenceSearchItem, with separators between the groups.
        resultsMenu.add(statsItem);
        resultsMenu.addSeparator();
        resultsMenu.add(historyItem);
        resultsMenu.add(rankingItem);

        resultsMenu.addSeparator();
        resultsMenu.add(resultsItem);
        resultsMenu.addSeparator();
        resultsMenu.add(sequenceSearchItem);
        toolsMenu.add(loadDrawsItem);
        toolsMenu.addSeparator();
        toolsMenu.add(histogramItem);
        toolsMenu.addSeparator();
        toolsMenu.add(lottoEntryItem);

        // Backup is added before copy, so it comes first in the Account menu.
        accountMenu.add(backupItem);

        accountMenu.add(copyItem);

        navMenu.add(homeItem);
        navMenu.add(portalItem);

        exportMenu.add(ticketItem);
        exportMenu.add(savedFilesItem);
        // The bar is attached only after all menus are filled, so it is complete when first shown.
        setJMenuBar(menuBar);
        // The content pane has no layout manager, so this constraint is ignored. The toolbar's
        // position comes only from the setBounds call in the constructor.
        contentPane.add(toolBar, decodeString(""));
    }

    // ---------------------------------------------------------------------
    // Action listeners
    // ---------------------------------------------------------------------

    public void exitApp(ActionEvent actionEvent) {
        // Saves only when the config size is zero or negative; a size of -1 saves, a size of 10
        // skips. The frame is then disposed and the JVM ends whichever way that test went.
        if (GameState.config.getSize() <= 0L) {
            saveSession();
        }

        dispose();
        System.exit(0);
    }

    /**
     * The dialog is modal, so show blocks until it closes; only then is the title rebuilt.
     */
    public void showAboutDialog(ActionEvent actionEvent) {
        AboutDialog mainFrame = new AboutDialog(this);
        mainFrame.setModal(true);
        mainFrame.show();
        updateTitle();
    }

    /**
     * Menu and toolbar handlers come in pairs that both call one private method, so a change to
     * the checks or the dialog there covers both entry points.
     */
    void onOpenFile(ActionEvent actionEvent) {
        openFile();
    }

    void onOpenFileButton(ActionEvent actionEvent) {
        openFile();
    }

    /**
     * The common gate pattern: if the loader is not initialized, beep, show the refusal message
     * and return. Otherwise open a modal dialog and call updateTitle, so the title shows whatever
     * GameState holds once the dialog closes.
     */
    void showEntryEditorDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new EntryEditorDialog(this, GameState.limit200, true).show();
        updateTitle();
    }

    void onNewFile(ActionEvent actionEvent) {
        newFile();
    }

    void onNewFileButton(ActionEvent actionEvent) {
        newFile();
    }

    void onShowDrawProgress(ActionEvent actionEvent) {
        showDrawProgressDialog();
    }

    void onShowDrawProgressButton(ActionEvent actionEvent) {
        showDrawProgressDialog();
    }

    void onShowLotoPlay(ActionEvent actionEvent) {
        showLotoPlayDialog();
    }

    void onShowLotoPlayButton(ActionEvent actionEvent) {
        showLotoPlayDialog();
    }

    /**
     * Uses the same save-only-when-size-is-not-positive rule as exitApp, but ends the JVM without
     * calling dispose first.
     */
    void onWindowClosing(WindowEvent e) {
        if (GameState.config.getSize() <= 0L) {
            saveSession();
        }

        System.exit(0);
    }

    /**
     * Works out the free area below the menu bar and toolbar, inside the insets, with a one-pixel
     * margin, from the screen size rather than the frame size. Example: screen 1280x800, insets
     * 4/4/30/4, toolbar 31 high, menu bar 22 high gives x=5, y=84, width=1270, height=711.
     */
    void onWindowResized(WindowEvent e) {
        Insets insets = getInsets();
        Rectangle bounds = toolBar.getBounds();
        Rectangle rectangle3 = menuBar.getBounds();
        Dimension screenSize = getToolkit().getScreenSize();
        GameState.bounds.x = insets.left + 1;
        GameState.bounds.y = insets.top + bounds.height + rectangle3.height + 1;
        GameState.bounds.width = screenSize.width - insets.left - insets.right - 2;
        GameState.bounds.height = screenSize.height - insets.top - insets.bottom - bounds.height - rectangle3.height - 2;
    }

    void showLottoEntryDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new LottoEntryDialog(this, decodeString(""), true, false).show();
        updateTitle();
    }

    void showResultsDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        // The results dialog receives the shared GameState.picks alongside the usual owner, title
        // and modal flag.
        new ResultsDialog(this, decodeString(""), true, GameState.picks).show();
        updateTitle();
    }

    void onShowLottoDialog(ActionEvent actionEvent) {
        showLottoDialog();
    }

    void showHistoryDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new HistoryDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    void onShowLottoDialogButton(ActionEvent actionEvent) {
        showLottoDialog();
    }

    void onShowLottoTicket(ActionEvent actionEvent) {
        showLottoTicketDialog();
    }

    void onShowLottoTicketButton(ActionEvent actionEvent) {
        showLottoTicketDialog();
    }

    void onShowDrawFilter(ActionEvent actionEvent) {
        showDrawFilterDialog();
    }

    void onShowDrawFilterButton(ActionEvent actionEvent) {
        showDrawFilterDialog();
    }

    void showNameEntryDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new NameEntryDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    void onSaveAsButton(ActionEvent actionEvent) {
        saveAs();
    }

    void onSaveAs(ActionEvent actionEvent) {
        saveAs();
    }

    void onShowLotteryDialog3(ActionEvent actionEvent) {
        showLotteryDialog3();
    }

    void onShowLotteryDialog3Button(ActionEvent actionEvent) {
        showLotteryDialog3();
    }

    void onShowGameDialog(ActionEvent actionEvent) {
        showGameOrLottoMainDialog();
    }

    void onShowGameDialogButton(ActionEvent actionEvent) {
        showGameOrLottoMainDialog();
    }

    void onShowTicketDialog3(ActionEvent actionEvent) {
        showTicketDialog3();
    }

    void onShowTicketDialog3Button(ActionEvent actionEvent) {
        showTicketDialog3();
    }

    /**
     * The menu and button versions open the same page through GameState.openPage, with no loader
     * gate.
     */
    void onOpenUrl(ActionEvent actionEvent) {
        GameState.openPage(decodeString(""));
    }

    void onOpenUrlButton(ActionEvent actionEvent) {
        GameState.openPage(decodeString(""));
    }

    void showResultDialog2(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new ResultDialog2(this, decodeString(""), true).show();
        updateTitle();
    }

    void showBackupDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new BackupDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    void showCopyDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new CopyDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    /**
     * A malformed URL is only printed to standard output; the user sees no dialog. openUrl2 and
     * openUrl3 work the same way.
     */
    void openUrl1(ActionEvent actionEvent) {
        try {
            URL url = new URL(decodeString(""));
            appletContext.showDocument(url, decodeString(""));
        } catch (MalformedURLException e) {
            System.out.println(decodeString(""));
        }
    }

    void openUrl2(ActionEvent actionEvent) {
        try {
            URL url = new URL(decodeString(""));
            appletContext.showDocument(url, decodeString(""));
        } catch (MalformedURLException e) {
            System.out.println(decodeString(""));
        }
    }

    void openUrl3(ActionEvent actionEvent) {
        try {
            URL url = new URL(decodeString(""));
            appletContext.showDocument(url, decodeString(""));
        } catch (MalformedURLException e) {
            System.out.println(decodeString(""));
        }
    }

    void showSavedFileDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new SavedFileDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    // ---------------------------------------------------------------------
    // Title / refresh helpers
    // ---------------------------------------------------------------------
    public void refreshTitle() {
        // Unlike updateTitle, this sets a fixed decoded title and includes nothing from GameState
        // before repainting.
        setTitle(decodeString(""));
        update(getGraphics());
    }

    /**
     * Builds the visible title as base title, separator, then the GameState-derived text. The
     * number part, the mode suffix and the comment are added step by step below, and the frame
     * title is set once at the end.
     */
    public void updateTitle() {
        if (refreshTimer.isRunning()) {
            update(getGraphics());
        }

        String text = new StringBuffer().append(decodeString("")).append(GameState.title).toString();
        // This interim setTitle is replaced by the setTitle at the end of the method before it
        // returns.
        if (GameState.config.name.length() == 0) {
            setTitle(title);
        }

        // A startTime of zero takes the config's compressed size when that is non-zero; for
        // example, 0 with 1500 becomes 1500 and is then formatted into the title.
        if (GameState.startTime == 0L && GameState.config.getCompressedSize() != 0L) {
            GameState.startTime = GameState.config.getCompressedSize();
        }

        // A startTime of -1 means no number is shown; every other value goes through
        // NumberFormatter.
        if (GameState.startTime != -1L) {
            text = new StringBuffer()
                    .append(text)
                    .append(decodeString(""))
                    .append(NumberFormatter.format(GameState.startTime))
                    .toString();
        } else {
            text = new StringBuffer()
                    .append(text)
                    .append(decodeString(""))
                    .toString();
        }

        int modeA = GameState.config.getMethod();
        // Only method codes 5 and 8 add a suffix. Each code adds its own marker, then the config
        // comment follows, or a decoded default when the comment is empty.
        if (modeA == 5 || modeA == 8) {
            text = new StringBuffer()
                    .append(text)
                    .append(decodeString(""))
                    .toString();
            if (modeA == 5) {
                text = new StringBuffer()
                        .append(text)
                        .append(decodeString(""))
                        .toString();
            } else {
                text = new StringBuffer()
                        .append(text)
                        .append(decodeString(""))
                        .toString();
            }

            String result = GameState.config.getComment();
            if (result.length() == 0) {
                result = decodeString("");
            }

            text = new StringBuffer().append(text).append(result).toString();
        }

        // The base title goes first, so a title set through setTitleOf shows up on the next call
        // here.
        text = new StringBuffer()
                .append(title)
                .append(decodeString(""))
                .append(text)
                .toString();
        setTitle(text);
        update(getGraphics());
    }

    /**
     * Builds a new ExportWorker from the current config, session, version and title each time,
     * then runs its export.
     */
    private void saveSession() {
        sessionManager = new ExportWorker(GameState.config, GameState.session, GameState.version, GameState.title);
        sessionManager.export();
    }

    /**
     * Opens the record edit dialog with no loader gate and no title refresh afterwards.
     */
    void showPreferencesDialog(ActionEvent actionEvent) {
        new RecordEditDialog(this, 1, true, 0).show();
    }

    /**
     * The same gate as the other handlers, written as if/else instead of an early return.
     */
    void showFilePairDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
        } else {
            new FilePairDialog(this, decodeString(""), true).show();
            updateTitle();
        }
    }

    void showTicketSaveDialog(ActionEvent actionEvent) {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
        } else {
            new TicketSaveDialog(this, decodeString(""), true).show();
            updateTitle();
        }
    }

    /**
     * No gate and no title refresh; the dialog object is constructed and not kept, and the button
     * handler below does the same.
     */
    void openDrawDialog(ActionEvent actionEvent) {
        new DrawDialog(this, true);
    }

    void openDrawDialogButton(ActionEvent actionEvent) {
        new DrawDialog(this, true);
    }

    /**
     * Ungated, and it passes a literal empty title rather than a decoded one.
     */
    void showLotteryDialog(ActionEvent actionEvent) {
        new LotteryDialog(this, "", true).show();
    }

    void onOpenDocument(ActionEvent actionEvent) {
        GameState.openPage(decodeString(""));
    }

    /**
     * Both paths go to openTicketDialog, which checks the loader's connection flag rather than its
     * initialized flag.
     */
    void onShowTicketDialog(ActionEvent actionEvent) {
        openTicketDialog();
    }

    void onShowTicketDialogButton(ActionEvent actionEvent) {
        openTicketDialog();
    }

    void onShowPlayDialog(ActionEvent actionEvent) {
        showPlayDialog();
    }

    void onShowPlayDialogButton(ActionEvent actionEvent) {
        showPlayDialog();
    }

    /**
     * The dialog is constructed without a show call here, and the object is not kept.
     */
    void openNumberPickerDialog(ActionEvent actionEvent) {
        new NumberPickerDialog(this, decodeString(""), true);
    }

    void openPlayDialog(ActionEvent actionEvent) {
        new PlayDialog(this, true, false, false);
    }

    /**
     * The three ticket-entry handlers differ only in the final mode argument, 1, 2 or 3.
     */
    void showTicketEntryDialog1(ActionEvent actionEvent) {
        new TicketEntryDialog(this, decodeString(""), true, 1).show();
    }

    void showTicketEntryDialog2(ActionEvent actionEvent) {
        new TicketEntryDialog(this, decodeString(""), true, 2).show();
    }

    void showTicketEntryDialog3(ActionEvent actionEvent) {
        new TicketEntryDialog(this, decodeString(""), true, 3).show();
    }

    /**
     * Reached from outside only through enableWindowOf.
     */
    private void enableFrame() {
        setEnabled(true);
    }

    /**
     * Refusal here only beeps with no message. This RecordDialog is this package's class; openFile
     * names the app.dialogs one in full to tell the two apart.
     */
    public void showRecordDialog() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            return;
        }

        new RecordDialog(this, "", true, null).show();
        updateTitle();
    }

    /**
     * Saves only when there are counted numbers, a title and a config size of -1. Each other case
     * returns early with a message, or with no message if the title dialog is cancelled.
     */
    private void saveAs() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        // The counter is built from the session id; an empty numbers list stops the save with a
        // message.
        BitCounter counter = new BitCounter(GameState.session.getId());
        if (counter.numbers.size() == 0) {
            MessageBox.showMessage(this, decodeString(""), decodeString(""));
            return;
        }

        String title = new String(GameState.title);
        String gameMode = new String(GameState.version);
        // The loop runs at most once in practice. A cancelled dialog, which gives an empty
        // fileName, returns at once; otherwise the new title ends the loop after GameState is
        // updated and its counts cleared.
        while (title.length() == 0) {
            RecentFileDialog gameDialog = new RecentFileDialog(
                    this,
                    decodeString(""),
                    GameState.limit200,
                    true);
            gameDialog.show();
            updateTitle();
            title = gameDialog.fileName;
            gameMode = gameDialog.selectedPath;

            if (title.length() <= 0) {
                return;
            }

            GameState.title = title;
            GameState.version = gameMode;
            GameState.clearCounts();
        }

        // Any config size other than -1 blocks writing and shows a message instead.
        if (GameState.config.getSize() != -1L) {
            MessageBox.showMessage(this, decodeString(""), decodeString(""));
            return;
        } else {
            // Config and session are copied into snapshots before the record file is opened, then
            // copied back into GameState after open. So the header written below carries the
            // snapshot values plus the new name.
            ZipRecord mainData = new ZipRecord(GameState.title);
            BitWriter footer = new BitWriter();
            mainData.copyFrom(GameState.config);
            footer.copyFrom(GameState.session);
            RecordFile recordFile = new RecordFile(GameState.version, GameState.title);
            recordFile.open();
            GameState.config.copyFrom(mainData);
            GameState.session.copyFrom(footer);
            GameState.config.setName(GameState.title);
            recordFile.reset();
            // The boolean result of writeHeader picks which of the two messages is shown; the file
            // is closed in both cases.
            if (recordFile.writeHeader(GameState.config, GameState.session)) {
                MessageBox.showMessage(this, decodeString(""), decodeString(""));
            } else {
                MessageBox.showMessage(this, decodeString(""), decodeString(""));
            }
            recordFile.close();
            recordFile.finalize();
            updateTitle();
        }

    }

    /**
     * Saves the current session before asking for a name. GameState is replaced only when both
     * folder and file name are non-empty, so a cancel keeps the old state. The title is refreshed
     * either way.
     */
    private void newFile() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
        } else {
            saveSession();
            FileNameDialog gameDialog = new FileNameDialog(
                    this,
                    decodeString(""),
                    GameState.limit200,
                    true);
            gameDialog.show();
            if (gameDialog.folderPath.length() > 0 && gameDialog.fileName.length() > 0) {
                GameState.version = gameDialog.folderPath;
                GameState.title = gameDialog.fileName;
                GameState.config = new ZipRecord(GameState.title);
                GameState.session = new BitWriter();
                // startTime is reset from the new config's size, and updateTitle later uses it for
                // the number part of the title.
                GameState.startTime = GameState.config.getSize();
                GameState.clearCounts();
            }

            updateTitle();
        }
    }

    private void showLottoTicketDialog() {
        // Stricter than the usual gate: the loader must be initialized and its data must be ready.
        if (!checker.isInitialized() || !checker.isDataReady()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        GameState.config.getSize();
        new LottoTicketDialog2(this, 1, 0L, GameState.session.getId(), true).show();
        GameState.config.getSize();
        updateTitle();
    }

    /**
     * Saves the current session, then opens the record chooser. A result of 1 copies the
     * selection's id, path, summary and stats into GameState, and counts are cleared only if the
     * session built beforehand validates. startTime is reset from config size even when nothing
     * was chosen.
     */
    private void openFile() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
        } else {
            saveSession();
            // Built from modeA before the dialog opens, so validate judges the mode as it was when
            // the command started.
            GameSession session = new GameSession(GameState.modeA);
            // Named in full because the simple name RecordDialog refers to this package's class,
            // used in showRecordDialog.
            app.dialogs.RecordDialog gameDialog = new app.dialogs.RecordDialog(this, 0, GameState.limit200, true);
            gameDialog.show();
            if (gameDialog.getResult() == 1) {
                GameState.title = gameDialog.selectedId;
                GameState.version = gameDialog.selectedPath;
                GameState.config.copyFrom(gameDialog.summary);
                GameState.session.copyFrom(gameDialog.stats);
                if (session.validate()) {
                    GameState.clearCounts();
                }
            }

            GameState.startTime = GameState.config.getSize();
            updateTitle();
        }
    }

    /**
     * Gated on the connection flag; a refusal shows the message without a beep. The dialog is
     * constructed without a show call here.
     */
    private void openTicketDialog() {
        if (checker.isConnected()) {
            new TicketDialog(this, "", true);
            updateTitle();
        } else {
            showNoPermission();
        }
    }

    private void showPlayDialog() {
        if (checker.isConnected()) {
            new PlayDialog(this, true, true, true);
            updateTitle();
        } else {
            showNoPermission();
        }
    }

    private void showDrawProgressDialog() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new DrawProgressDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    private void showTicketDialog3() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new TicketDialog3(this, decodeString(""), true).show();
        updateTitle();
    }

    /**
     * Ungated and with no title refresh: a modeA of 1 opens GameDialog, and any other value opens
     * LottoMainDialog.
     */
    private void showGameOrLottoMainDialog() {
        if (GameState.modeA == 1) {
            new GameDialog(this, decodeString(""), true).show();
        } else {
            new LottoMainDialog(this, decodeString(""), true).show();
        }
    }

    private void showLotoPlayDialog() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        // The loto play dialog is given null as its third argument instead of the modal flag the
        // other dialogs receive.
        new LotoPlayDialog(this, decodeString(""), null).show();
        updateTitle();
    }

    private void showLotteryDialog3() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new LotteryDialog3(this, decodeString(""), true).show();
        updateTitle();
    }

    private void showDrawFilterDialog() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new DrawFilterDialog(this, decodeString(""), true).show();
        updateTitle();
    }

    // ---------------------------------------------------------------------
    // Helper dialogs
    // ---------------------------------------------------------------------

    private void showLottoDialog() {
        if (!checker.isInitialized()) {
            getToolkit().beep();
            showNoPermission();
            return;
        }

        new LottoDialog(this, 1, true).show();
        updateTitle();
    }

    /**
     * The shared refusal message; its second argument is the frame's base title field.
     */
    private void showNoPermission() {
        MessageBox.showMessage(decodeString(""), title);
    }

    public void onShowRecordDialog(ActionEvent actionEvent) {
        showRecordDialog();
    }

    public void onPortal(ActionEvent actionEvent) {
        openPortal();
    }

    // ---------------------------------------------------------------------

    static void setBackgroundOf(MainFrame frame, Color color) {
        // These static helpers let other classes reach this frame's private members and methods.
        frame.setButtonsBackground(color);
    }

    /**
     * Changes only the stored base title; the window shows it after the next updateTitle, and the
     * value is returned to the caller.
     */
    static String setTitleOf(MainFrame frame, String value) {
        frame.title = value;
        return value;
    }

    static void enableWindowOf(MainFrame frame) {
        frame.enableFrame();
    }

    // ---------------------------------------------------------------------
    // Decoder: XORs each character with a repeating five-value key
    // ---------------------------------------------------------------------
    private static String decodeString(String text) {
        // XORs each character with a key chosen by its index modulo 5: positions 0,5,... use 33;
        // 1,2,6,7,... use 123; 3,8,... use 6; 4,9,... use 24. For example, index 7 gives 7 % 5 = 2
        // and key 123. The length never changes, and applying the method twice gives back the
        // input.
        char[] chars = text.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 24;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars);
    }
}
