/*
 * Runs the add-in against a scripted IDE session and prints what the debugger would show. main
 * registers the host's page flow stack provider and initializes the add-in. It then wires two
 * projects with business components, a task flow and a page definition so that linked rows can
 * resolve to files, and scripts the evaluator's answer for every expression the providers will
 * ask. Next it builds an ADF context with one view port holding two binding containers and prints
 * the structure tree, collecting the application data and binding container nodes. Last, it prints
 * a data panel for each collected node, with one static context and evaluator shared by every
 * step.
 */
package host;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.share.dt.debug.AdfContextElement;
import oracle.adfdt.controller.adfc.debug.pageflowstack.PageFlowStackStructureContentProvider;
import oracle.adfdt.controller.adfc.debug.viewporthierarchy.ViewPortElement;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DataContentControls;
import oracle.adfdt.debug.data.DataContentManager;
import oracle.adfdt.debug.data.DataRootElement;
import oracle.adfdt.debug.data.DefaultDataContentProvider;
import oracle.adfdt.debug.structure.DefaultStructureContentProvider;
import oracle.adfdt.debug.structure.StructureContentControls;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.adfdt.model.debug.structure.ApplicationDataElement;
import oracle.adfdt.model.debug.structure.BindingContainerElement;
import oracle.adfdtinternal.model.debug.AdfmDebugAddin;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DefaultDisplayable;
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

/**
 * Does the IDE's part: loads the add-in, sets up a small workspace and debuggee, then prints the
 * debugger's structure tree and the data panel of the application data and binding container
 * nodes.
 */
public class DebugHost {
  /**
   * All setup comes before printing, because the providers read the projects and the evaluator's
   * answers while the tree and rows are printed.
   */
  public static void main(String[] args) throws Exception {
    // Registered before the add-in initializes; the add-in's test expects the add-in's own
    // structure provider to sit ahead of this one in the provider list.
    StructureContentManager.getInstance().registerContentProvider(
      PageFlowStackStructureContentProvider.getInstance());
    new AdfmDebugAddin().initialize();

    // view becomes the active project, while model holds the business components, so those links
    // resolve through a project other than the active one.
    Project view = new Project();
    Project model = new Project();
    Ide.setActive(new Workspace(view, model), view);
    JboApplication app = new JboApplication();
    app.add(new JboView("EmpView", new URL("file:/app/Model/src/model/EmpView.xml")));
    app.add(new JboEntity("Emp", new URL("file:/app/Model/src/model/Emp.xml")));
    app.add(new JboAppModule("AppModule", new URL("file:/app/Model/src/model/AppModule.xml")));
    JdvApplication.setApplicationInstance(model, app);
    // The key is a file name plus a task flow id; the TF link "/WEB-INF/emp-flow.xml#emp-flow"
    // below finds this node by the parts before and after '#'.
    AdfcProjectNodeUtils.addProjectNode(model, "/WEB-INF/emp-flow.xml", "emp-flow",
      new AdfcConfigNode(new URL("file:/app/Model/public_html/WEB-INF/emp-flow.xml")));
    // Found by the PD link whose name is this same page definition path.
    NodeManager.getInstance().addPageDefinitionNode(view, "view.pageDefs.mainPageDef",
      new BindingContainerXmlNode(new URL("file:/app/View/src/view/pageDefs/mainPageDef.xml")));

    // The deferred total entry names getTotal() in this context, and its value 42.50 is fetched
    // when its row's long label is first read.
    DebuggeeData totalContext = new DebuggeeData("order");
    _evaluator.answer("getTotal()", totalContext, new DebuggeeData("42.50"));
    // Expanding the departments row runs getRows() here; the answer wraps its rows in mDebugData
    // like the details calls, and bCurrentRow gives Dept 20 the current selection flag.
    DebuggeeData deptContext = new DebuggeeData("deptIterator");
    _evaluator.answer("getRows()", deptContext, new DebuggeeData(null).setField("mDebugData",
      new DebuggeeData(null).addChild(entry("Dept 10", "ACCOUNTING", "String"))
        .addChild(entry("Dept 20", "RESEARCH", "String").setField("bCurrentRow", true))));
    // main_frame matches the view port's data control frame name, which the application data node
    // under that port passes to this call. The entries cover a changed value shown as "5 (was:
    // 3)", a deferred value, carried child rows, rows from a command, a debug object shown as
    // children, and links to each kind of source file.
    _evaluator.answer("oracle.adfinternal.model.debug.DebuggeeUtils.getApplicationDataDebugDetails(\"main_frame\")",
      null, details(
        entry("count", "5", "Integer").setField("mOrigValue", "3").setField("mIconName", "attribute.png"),
        entry("total", null, "BigDecimal").setField("bDelayEvaluation", true)
          .setField("mEvaluationCommand", "getTotal()").setField("mEvaluationContext", totalContext),
        entry("employees", "2 rows", "RowSet").setField("mChildren", new DebuggeeData(null)
          .addChild(entry("KING", "7839", "Row").setField("bUpdated", true))
          .addChild(entry("BLAKE", "7698", "Row"))),
        entry("departments", "2 rows", "RowSet").setField("mEvaluationCommand", "getRows()")
          .setField("mEvaluationContext", deptContext),
        entry("list", "[a, b]", "ArrayList").setField("bDisplayDebugObjectAsChildren", true)
          .setField("mDebugObject", new DebuggeeData("[a, b]").addChild(new DebuggeeData("a"))
            .addChild(new DebuggeeData("b"))),
        link(entry("EmpView", null, "ViewObject"), "JBO", "EmpView"),
        link(entry("Emp", null, "EntityObject"), "JBO", "Emp"),
        link(entry("AppModule", null, "ApplicationModule"), "JBO", "AppModule"),
        link(entry("emp-flow", null, "TaskFlow"), "TF", "/WEB-INF/emp-flow.xml#emp-flow"),
        link(entry("mainPageDef", null, "PageDefinition"), "PD", "view.pageDefs.mainPageDef")));
    // With a debug context, the mainPageDef container's rows come from
    // getBindingContainerDebugDetails() evaluated in that context.
    DebuggeeData debugContext = new DebuggeeData("bcDebugContext");
    _evaluator.answer("getBindingContainerDebugDetails()", debugContext,
      details(entry("EmpView1Iterator", "EmpView1", "Iterator"), entry("Deptno", "10", "Attribute")));
    // otherPageDef has no debug context, so its rows come from this static call keyed by its
    // mName.
    _evaluator.answer("oracle.adfinternal.model.debug.DebuggeeUtils.getBindingContainerDebugDetails(\"otherPageDef\")",
      null, details(entry("Commit", "enabled", "Action")));

    AdfContextElement adfContext = new AdfContextElement();
    // The second argument is the data control frame name used in the application data call above.
    ViewPortElement viewPort = new ViewPortElement("main", "main_frame");
    adfContext.add(viewPort);
    // The URL gives the Page Definition row its link and a long label made of the last path
    // segment with a slash; in the tests, file:/a/b/main.xml shows as /main.xml.
    viewPort.add(new BindingContainerElement("mainPageDef", new DebuggeeData("mainPageDef"),
      new URL("file:/app/View/src/view/pageDefs/mainPageDef.xml"), debugContext));
    // With no URL and no context, its Page Definition row gets a null long label.
    viewPort.add(new BindingContainerElement("otherPageDef",
      new DebuggeeData("otherPageDef").setField("mName", "otherPageDef"), null, null));

    System.out.println("== Structure");
    printStructure(adfContext, "  ");
    // Runs only after printStructure has filled _selectable. The order is mainPageDef,
    // otherPageDef, then the application data node, because the view port's own children come
    // before provider-appended ones and each node is collected after its subtree.
    for (Element structureNode : _selectable) {
      printData(structureNode);
    }
  }

  /**
   * Fills the fields the data providers read: the name becomes the short label and the value the
   * long label. The type becomes the Type cell, with the full type as its tooltip: "Integer" gets
   * the tooltip "oracle.sample.Integer".
   */
  private static DebuggeeData entry(String name, String value, String type) {
    return new DebuggeeData(null).setField("mName", name).setField("mValue", value)
      .setField("mType", type).setField("mFullType", "oracle.sample." + type);
  }

  /**
   * mDefObjectType picks the lookup: JBO for business components, TF for task flows, PD for page
   * definitions; the tests show that any other kind gives no URL.
   */
  private static DebuggeeData link(DebuggeeData entry, String defObjectType, String defObjectName) {
    return entry.setField("mDefObjectType", defObjectType).setField("mDefObjectName", defObjectName);
  }

  /**
   * This is the shape both detail calls return: a wrapper whose mDebugData holds the entries as
   * children, in order.
   */
  private static DebuggeeData details(DebuggeeData... entries) {
    DebuggeeData debugData = new DebuggeeData(null);
    for (DebuggeeData entry : entries) {
      debugData.addChild(entry);
    }
    return new DebuggeeData(null).setField("mDebugData", debugData);
  }

  /**
   * A node's children are its own, then those of each registered structure provider.
   */
  private static void printStructure(Element node, String indent) {
    System.out.println(indent + node.getShortLabel() + " " + node.getAttributes());
    // Copied into a mutable list so that provider children can be appended after the node's own.
    List<Element> children = list(node.getChildren());
    for (DefaultStructureContentProvider provider :
         StructureContentManager.getInstance().getContentProviders()) {
      // Each provider may add children for this node, for example the application data node under
      // a view port.
      children.addAll(provider.appendChildren(new StructureContentControls(), node, _context, _evaluator));
    }
    for (Element child : children) {
      printStructure(child, indent + "  ");
    }
    // Checked after the children have printed, so a collected node comes after every node in its
    // subtree.
    if (node instanceof ApplicationDataElement || node instanceof BindingContainerElement) {
      _selectable.add(node);
    }
  }

  private static void printData(Element structureNode) {
    String columns = "Name";
    List<DataColumn> additional = new ArrayList<DataColumn>();
    for (DefaultDataContentProvider provider : DataContentManager.getInstance().getContentProviders()) {
      // Per the tests, only the provider that owns the node's kind reports a value column, which
      // gives headers such as "Name | Value | Type".
      if (provider.includeValueColumn(structureNode, _context, _evaluator)) {
        columns += " | Value";
      }
      // Extra columns keep provider order, because printRows reads the cells in this same order.
      additional.addAll(provider.getAdditionalColumns(structureNode, _context, _evaluator));
    }
    for (DataColumn column : additional) {
      columns += " | " + column.getName();
    }
    System.out.println("== Data of " + structureNode.getShortLabel() + ": " + columns);
    // A fresh DataRootElement is the parent of the top rows, and the providers append the node's
    // top rows under it.
    printRows(structureNode, new DataRootElement(), additional, "  ");
  }

  /**
   * A row's children are its own, then those of each registered data provider.
   */
  private static void printRows(Element structureNode, Element parent, List<DataColumn> columns,
                                String indent) {
    // Recursion ends only when a row has no children of its own and no provider appends any.
    List<Element> rows = list(parent.getChildren());
    for (DefaultDataContentProvider provider : DataContentManager.getInstance().getContentProviders()) {
      rows.addAll(provider.appendChildren(new DataContentControls(), structureNode, parent, _context, _evaluator));
    }
    for (Element row : rows) {
      // Reading the long label is what evaluates a deferred value, so the total row asks
      // getTotal() at this point.
      String line = indent + row.getShortLabel() + " | " + row.getLongLabel();
      for (DataColumn column : columns) {
        // The Type column gives a DefaultDisplayable for rows it knows, printed as the type with
        // the full type in brackets; other rows give an empty string.
        Object cell = column.getValue(row, _context, _evaluator);
        line += " | " + (cell instanceof DefaultDisplayable ?
          ((DefaultDisplayable)cell).getShortLabel() + " (" + ((DefaultDisplayable)cell).getToolTipText() + ")" :
          cell);
      }
      line += " " + row.getAttributes();
      Icon icon = row.getIcon();
      // The icon's description is its file name, such as attribute.png.
      if (icon instanceof ImageIcon) {
        line += " icon=" + ((ImageIcon)icon).getDescription();
      }
      // Only linked rows and the Page Definition row carry a URL; a row without one prints none.
      URL url = row instanceof Locatable ? ((Locatable)row).getURL() : null;
      if (url != null) {
        line += " url=" + url;
      }
      System.out.println(line);
      printRows(structureNode, row, columns, indent + "  ");
    }
  }

  /**
   * Drains the iterator into a new list that the caller can extend.
   */
  private static List<Element> list(Iterator<Element> iterator) {
    List<Element> list = new ArrayList<Element>();
    iterator.forEachRemaining(list::add);
    return list;
  }

  private static final List<Element> _selectable = new ArrayList<Element>();
  private static final Context _context = new Context();
  /**
   * The same evaluator must both hold the scripted answers and be passed to the providers;
   * otherwise the providers would find no answers.
   */
  private static final DebuggerEvaluator _evaluator = new DebuggerEvaluator();
}
