/*
 * Drives the add-in's providers the way the IDE does and checks the rows, columns and links they
 * produce. The static block registers the host's page flow stack provider, then initializes the
 * add-in once for the class, so every test shares the same registered providers and static
 * registries. Each test scripts answers on its own evaluator, then calls structure, rows or
 * columns. These merge an element's own children with each registered provider's output, in list
 * order. appData wraps the given entries into the application data call for the node without a
 * view port and returns its top rows.
 */
package oracle.adfdtinternal.model.debug;

import static oracle.adfdt.debug.common.AdfDebuggerElementAttributes.CHANGED_VALUE;
import static oracle.adfdt.debug.common.AdfDebuggerElementAttributes.CONTEXT_NOT_AVAILABLE;
import static oracle.adfdt.debug.common.AdfDebuggerElementAttributes.CURRENT_SELECTION;
import static oracle.adfdt.debug.common.AdfDebuggerElementAttributes.DEFERRED_VALUE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import oracle.adf.share.dt.debug.AdfContextElement;
import oracle.adfdt.controller.adfc.debug.pageflowstack.PageFlowStackStructureContentProvider;
import oracle.adfdt.controller.adfc.debug.viewporthierarchy.ViewPortElement;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DataContentManager;
import oracle.adfdt.debug.data.DataRootElement;
import oracle.adfdt.debug.data.DefaultDataContentProvider;
import oracle.adfdt.debug.structure.DefaultStructureContentProvider;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.adfdt.model.debug.structure.ApplicationDataElement;
import oracle.adfdt.model.debug.structure.BindingContainerElement;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.jbo.dt.jdevx.JdvApplication;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboEntity;
import oracle.jbo.dt.objects.JboView;

import org.junit.Test;

/**
 * Runs the add-in as the IDE starts it, with the stand-ins in stubs/ as the IDE and the debuggee.
 */
public class AdfmDebugAddinTest {
  /**
   * {0} is replaced with a view port's frame name; appData uses an empty name because _appData has
   * no view port.
   */
  private static final String APP_DATA =
    "oracle.adfinternal.model.debug.DebuggeeUtils.getApplicationDataDebugDetails(\"{0}\")";

  static {
    StructureContentManager.getInstance().registerContentProvider(
      PageFlowStackStructureContentProvider.getInstance());
    // Runs after the registration above, which the provider-order test relies on.
    new AdfmDebugAddin().initialize();
  }

  /**
   * JUnit creates a new instance for each test, so every test starts with a fresh context,
   * evaluator and application data node.
   */
  private final Context _context = new Context();
  private final DebuggerEvaluator _evaluator = new DebuggerEvaluator();
  /**
   * With a null view port, the application data call for this node carries an empty frame name.
   */
  private final ApplicationDataElement _appData = new ApplicationDataElement(null);

  @Test
  public void startRegistersProvidersInOrder() {
    // There are exactly two data providers, binding container first; the Type column test reads
    // index 1 as the application data provider.
    List<DefaultDataContentProvider> data = DataContentManager.getInstance().getContentProviders();
    assertEquals(2, data.size());
    assertTrue(data.get(0) instanceof BindingContainerDataContentProvider);
    assertTrue(data.get(1) instanceof ApplicationDataContentProvider);
    List<DefaultStructureContentProvider> structure = StructureContentManager.getInstance().getContentProviders();
    // The add-in's structure provider comes ahead of the host's, even though the host's was
    // registered first.
    assertTrue(structure.get(0) instanceof AppDataStructureContentProvider);
    assertSame(PageFlowStackStructureContentProvider.getInstance(), structure.get(1));
  }

  @Test
  public void structureHasApplicationDataNodeUnderViewPortsAndTesterContext() {
    ViewPortElement viewPort = new ViewPortElement("main", "frame");
    viewPort.getAttributes().set(CONTEXT_NOT_AVAILABLE);
    ApplicationDataElement appData = (ApplicationDataElement)single(structure(viewPort));
    assertSame(viewPort, appData.getParentElement());
    assertTrue(appData.getAttributes().isSet(CONTEXT_NOT_AVAILABLE));
    assertFalse(single(structure(new ViewPortElement("other", "frame"))).getAttributes().isSet(CONTEXT_NOT_AVAILABLE));
    assertEquals(0, structure(appData).size());

    assertEquals(0, structure(new AdfContextElement()).size());
    _context.setBoolean("oracle.bc4j.tester.isRunning", true);
    assertNull(((ApplicationDataElement)single(structure(new AdfContextElement()))).getParentElement());
  }

  @Test
  public void applicationDataRowsComeFromTheFrameAfterTheHelperClassesLoad() {
    ApplicationDataElement appData = new ApplicationDataElement(new ViewPortElement("main", "frame1"));
    String call = APP_DATA.replace("{0}", "frame1");
    _evaluator.answer(call, null, details(entry("a"), entry("b")));
    assertEquals(Arrays.asList("a", "b"), labels(rows(appData, new DataRootElement())));
    List<String> asked = _evaluator.getAskedExpressions();
    assertEquals(3, asked.size());
    assertTrue(asked.get(0).contains("forName(\"oracle.adfinternal.model.debug.DebuggeeUtils\")"));
    assertTrue(asked.get(1).contains("forName(\"oracle.adfinternal.model.debug.AdfDebugDetailContext\")"));
    assertEquals(call, asked.get(2));
  }

  @Test
  public void bindingContainerRowsWithAndWithoutDebugContext() throws Exception {
    DebuggeeData debugContext = new DebuggeeData("context");
    _evaluator.answer("getBindingContainerDebugDetails()", debugContext,
                      details(entry("iterator").setField("mChildren", new DebuggeeData(null).addChild(entry("row")))));
    DebuggeeData bcData = new DebuggeeData(null);
    List<Element> rows = rows(new BindingContainerElement("main", bcData, new URL("file:/a/b/main.xml"), debugContext),
                              new DataRootElement());
    assertEquals(Arrays.asList("Page Definition", "iterator"), labels(rows));
    assertEquals("/main.xml", rows.get(0).getLongLabel());
    assertSame(bcData, rows.get(0).getData());
    assertEquals(new URL("file:/a/b/main.xml"), ((Locatable)rows.get(0)).getURL());
    assertEquals("bindingcontext.png", ((ImageIcon)rows.get(0).getIcon()).getDescription());
    assertEquals(Arrays.asList("row"), labels(rows(new BindingContainerElement("main", bcData, null, null), rows.get(1))));

    _evaluator.answer("oracle.adfinternal.model.debug.DebuggeeUtils.getBindingContainerDebugDetails(\"other\")",
                      null, details(entry("commit")));
    rows = rows(new BindingContainerElement("other", new DebuggeeData(null).setField("mName", "other"), null, null),
                new DataRootElement());
    assertEquals(Arrays.asList("Page Definition", "commit"), labels(rows));
    assertNull(rows.get(0).getLongLabel());
  }

  @Test
  public void valueAndTypeColumnsOnlyForTheirOwnNodes() {
    assertEquals(Arrays.asList("Value", "Type"), columns(_appData));
    assertEquals(Arrays.asList("Value", "Type"), columns(new BindingContainerElement("main", null, null, null)));
    assertEquals(0, columns(new DefaultElement()).size());
  }

  @Test
  public void expandingRowsGivesCommandOrCarriedChildrenWithFlags() {
    DebuggeeData context = new DebuggeeData("iterator");
    _evaluator.answer("getRows()", context, details(entry("changed").setField("mOrigValue", "1")));
    _evaluator.answer("getPlain()", context, new DebuggeeData(null).addChild(entry("plain")));
    List<Element> rows = appData(
      entry("command").setField("mEvaluationCommand", "getRows()").setField("mEvaluationContext", context)
        .setField("mChildren", new DebuggeeData(null).addChild(entry("ignored")))
        .setField("bDisplayDebugObjectAsChildren", true).setField("mDebugObject", new DebuggeeData(null).addChild(entry("own"))),
      entry("plain").setField("mEvaluationCommand", "getPlain()").setField("mEvaluationContext", context),
      entry("unanswered").setField("mEvaluationCommand", "getNothing()"),
      entry("carried").setField("mOrigValue", "0").setField("mChildren", new DebuggeeData(null)
        .addChild(entry("updated").setField("bUpdated", true)).addChild(entry("current").setField("bCurrentRow", true))
        .addChild(entry("deferred").setField("bDelayEvaluation", true))));
    // Row 3 itself is expected to have no flags, even though its mOrigValue is set.
    assertEquals("[]", rows.get(3).getAttributes().toString());

    List<Element> changed = rows(_appData, rows.get(0));
    assertEquals(Arrays.asList("changed"), labels(changed));
    assertEquals("[CHANGED_VALUE]", changed.get(0).getAttributes().toString());
    assertEquals(Arrays.asList("plain"), labels(rows(_appData, rows.get(1))));
    assertEquals(0, rows(_appData, rows.get(2)).size());

    List<Element> carried = rows(_appData, rows.get(3));
    assertEquals(Arrays.asList("updated", "current", "deferred"), labels(carried));
    assertTrue(carried.get(0).getAttributes().isSet(CHANGED_VALUE));
    assertEquals("[CURRENT_SELECTION]", carried.get(1).getAttributes().toString());
    assertEquals("[DEFERRED_VALUE]", carried.get(2).getAttributes().toString());
  }

  @Test
  public void carriedChildrenWinOverTheDebugObjectsChildren() {
    DebuggeeData debugObject = new DebuggeeData("list").addChild(entry("item"));
    List<Element> rows = appData(
      entry("both").setField("bDisplayDebugObjectAsChildren", true).setField("mDebugObject", debugObject)
        .setField("mChildren", new DebuggeeData(null).addChild(entry("carried"))),
      entry("object").setField("bDisplayDebugObjectAsChildren", true).setField("mDebugObject", debugObject),
      entry("hidden").setField("mDebugObject", debugObject));
    assertEquals(Arrays.asList("carried"), labels(rows(_appData, rows.get(0))));
    assertEquals(Arrays.asList(null, "item"), labels(rows(_appData, rows.get(1))));
    assertEquals(0, rows(_appData, rows.get(2)).size());
  }

  @Test
  public void rowShowsLabelsIconAndTypeCell() {
    List<Element> rows = appData(
      entry("count").setField("mValue", "5").setField("mOrigValue", "3").setField("mIconName", "attribute.png")
        .setField("mType", "Integer").setField("mFullType", "java.lang.Integer"),
      new DebuggeeData(null));
    assertEquals("count", rows.get(0).getShortLabel());
    assertEquals("5 (was: 3)", rows.get(0).getLongLabel());
    assertEquals("attribute.png", ((ImageIcon)rows.get(0).getIcon()).getDescription());
    DataColumn type = single(DataContentManager.getInstance().getContentProviders().get(1)
                               .getAdditionalColumns(_appData, _context, _evaluator));
    DefaultDisplayable cell = (DefaultDisplayable)type.getValue(rows.get(0), _context, _evaluator);
    assertEquals("Integer", cell.getShortLabel());
    assertEquals("java.lang.Integer", cell.getToolTipText());
    assertEquals("", type.getValue(new DefaultElement(), _context, _evaluator));

    assertEquals("", rows.get(1).getShortLabel());
    assertEquals("null", rows.get(1).getLongLabel());
    assertNull(rows.get(1).getIcon());
  }

  @Test
  public void deferredValueIsEvaluatedOnceOnItsFirstLongLabel() {
    DebuggeeData context = new DebuggeeData("order");
    _evaluator.answer("getTotal()", context, new DebuggeeData("42"));
    Element row = single(appData(entry("total").setField("bDelayEvaluation", true)
      .setField("mEvaluationCommand", "getTotal()").setField("mEvaluationContext", context)
      .setField("mChildren", new DebuggeeData(null).addChild(entry("before")))));
    assertEquals(Arrays.asList("before"), labels(rows(_appData, row)));
    assertEquals("42", row.getLongLabel());
    assertEquals("42", row.getLongLabel());
    assertEquals(1, Collections.frequency(_evaluator.getAskedExpressions(), "getTotal()"));
  }

  @Test
  public void rowsLinkToTheirSourceFiles() throws Exception {
    Project active = new Project();
    Project plain = new Project();
    Project model = new Project();
    Ide.setActive(new Workspace(active, plain, model), active);
    JboApplication first = new JboApplication();
    first.add(new JboEntity("Emp", new URL("file:/v/Emp.xml")));
    JdvApplication.setApplicationInstance(active, first);
    JboApplication app = new JboApplication();
    app.add(new JboView("EmpView", new URL("file:/m/EmpView.xml")));
    app.add(new JboEntity("Emp", new URL("file:/m/Emp.xml")));
    app.add(new JboAppModule("AM", new URL("file:/m/AM.xml")));
    JdvApplication.setApplicationInstance(model, app);
    AdfcProjectNodeUtils.addProjectNode(plain, "flow.xml", "flow", new AdfcConfigNode(new URL("file:/p/flow.xml")));
    AdfcProjectNodeUtils.addProjectNode(model, "flow.xml", "flow", new AdfcConfigNode(new URL("file:/m/flow.xml")));
    AdfcProjectNodeUtils.addProjectNode(model, "", "flow", new AdfcConfigNode(new URL("file:/m/none.xml")));
    NodeManager.getInstance().addPageDefinitionNode(active, "pd", new BindingContainerXmlNode(new URL("file:/v/Page.xml")));
    List<Element> rows = appData(link("JBO", "EmpView"), link("JBO", "Emp"), link("JBO", "AM"),
                                 link("JBO", "AM").setField("mIconName", "own.png"), link("TF", "flow.xml#flow"),
                                 link("PD", "pd"), link("TF", "#flow"), link("TF", "flow.xml"), link("XX", "pd"));

    assertEquals("file:/m/EmpView.xml", url(rows.get(0)));
    assertEquals("EmpView.xml", rows.get(0).getLongLabel());
    List<String> icons = new ArrayList<String>();
    for (Element row : rows.subList(0, 4)) {
      icons.add(((ImageIcon)row.getIcon()).getDescription());
    }
    assertEquals(Arrays.asList("viewObjectInstance.png", "entityObject.png", "applicationModule.png", "own.png"), icons);
    assertEquals("file:/v/Emp.xml", url(rows.get(1)));
    assertEquals("file:/p/flow.xml", url(rows.get(4)));
    assertEquals("file:/v/Page.xml", url(rows.get(5)));
    assertEquals("/Page.xml", rows.get(5).getLongLabel());
    assertEquals(Arrays.asList(null, null, null), Arrays.asList(url(rows.get(6)), url(rows.get(7)), url(rows.get(8))));
  }

  @Test
  public void englishBundleLoadsOverTheBaseBundle() {
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.adfdtinternal.model.debug.AdfmDebugResource", Locale.ENGLISH);
    assertTrue(bundle instanceof AdfmDebugResource_en);
    assertEquals(Locale.ENGLISH, bundle.getLocale());
  }

  /**
   * Only the name is set, so that assertions can identify rows by label.
   */
  private static DebuggeeData entry(String name) {
    return new DebuggeeData(null).setField("mName", name);
  }

  /**
   * The label repeats the definition name, so each row shows what it links to.
   */
  private static DebuggeeData link(String defObjectType, String defObjectName) {
    return entry(defObjectName).setField("mDefObjectType", defObjectType).setField("mDefObjectName", defObjectName);
  }

  private static DebuggeeData details(DebuggeeData... entries) {
    DebuggeeData debugData = new DebuggeeData(null);
    for (DebuggeeData entry : entries) {
      debugData.addChild(entry);
    }
    return new DebuggeeData(null).setField("mDebugData", debugData);
  }

  /**
   * The data panel's top rows for the application data node outside any view port.
   */
  private List<Element> appData(DebuggeeData... entries) {
    _evaluator.answer(APP_DATA.replace("{0}", ""), null, details(entries));
    return rows(_appData, new DataRootElement());
  }

  /**
   * Passes null controls, where the host passes a fresh StructureContentControls.
   */
  private List<Element> structure(Element parent) {
    List<Element> children = new ArrayList<Element>();
    parent.getChildren().forEachRemaining(children::add);
    for (DefaultStructureContentProvider provider : StructureContentManager.getInstance().getContentProviders()) {
      children.addAll(provider.appendChildren(null, parent, _context, _evaluator));
    }
    return children;
  }

  /**
   * Own children come first, then each provider's in registration order.
   */
  private List<Element> rows(Element structureElement, Element parent) {
    List<Element> rows = new ArrayList<Element>();
    parent.getChildren().forEachRemaining(rows::add);
    for (DefaultDataContentProvider provider : DataContentManager.getInstance().getContentProviders()) {
      rows.addAll(provider.appendChildren(null, structureElement, parent, _context, _evaluator));
    }
    return rows;
  }

  /**
   * Within each provider, Value comes before that provider's extra columns.
   */
  private List<String> columns(Element structureElement) {
    List<String> columns = new ArrayList<String>();
    for (DefaultDataContentProvider provider : DataContentManager.getInstance().getContentProviders()) {
      if (provider.includeValueColumn(structureElement, _context, _evaluator)) {
        columns.add("Value");
      }
      for (DataColumn column : provider.getAdditionalColumns(structureElement, _context, _evaluator)) {
        columns.add(column.getName());
      }
    }
    return columns;
  }

  private static List<String> labels(List<Element> elements) {
    List<String> labels = new ArrayList<String>();
    for (Element element : elements) {
      labels.add(element.getShortLabel());
    }
    return labels;
  }

  /**
   * Throws ClassCastException for a row that is not Locatable; a missing URL becomes null.
   */
  private static String url(Element row) {
    URL url = ((Locatable)row).getURL();
    return url == null ? null : url.toString();
  }

  /**
   * Fails unless the list holds exactly one item.
   */
  private static <T> T single(List<T> list) {
    assertEquals(1, list.size());
    return list.get(0);
  }
}
