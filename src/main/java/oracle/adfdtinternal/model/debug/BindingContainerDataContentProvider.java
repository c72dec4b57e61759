/*
 * Builds the rows that the debugger data view shows under a binding container node. When the node
 * is expanded directly under the data root, appendChildren adds a page definition entry first. It
 * then asks the debuggee for the container's debug details, either through the debug context held
 * by the structure element or by evaluating a static lookup by page definition name. Each detail
 * child is wrapped in an AdfDebuggeeDataDecorator, and expanding one of those later delegates to
 * the inherited getAdfDebuggeeDataChildren. The value column and extra columns are enabled only
 * for binding container nodes.
 */
package oracle.adfdtinternal.model.debug;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DataContentControls;
import oracle.adfdt.debug.data.DataRootElement;
import oracle.adfdt.model.debug.structure.BindingContainerElement;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

public class BindingContainerDataContentProvider extends AdfDebugDataContentProvider
{
    /**
     * Expression evaluated with the binding container's debug context as its context, so it names
     * only the method.
     */
    private static final String GET_DEBUG_DETAIL = 
        "getBindingContainerDebugDetails()";  

    /**
     * Fallback expression used when there is no debug context; MessageFormat replaces {0} with the
     * page definition name read from the debuggee.
     */
    private static final String GET_DEBUG_DETAIL_BY_NAME = 
        "oracle.adfinternal.model.debug.DebuggeeUtils.getBindingContainerDebugDetails(\"{0}\")";    
    private static final String PAGEDEF = "Page Definition";
    public BindingContainerDataContentProvider()
    {
        super();
    }

    @Override
    public List<Element> appendChildren(DataContentControls controls,
                                        Element structureElement,
                                        Element parentElement, Context context,
                                        DebuggerEvaluator evaluator)
    {

        List<Element> children = new ArrayList<Element>();
        // Any other kind of structure element gets an empty list rather than null.
        if (structureElement instanceof BindingContainerElement)
        {
            BindingContainerElement bce = (BindingContainerElement) structureElement;
            if (parentElement instanceof DataRootElement)
            {
                // Page definition entry for the binding container
                DebuggeeData bceData = bce.asDebuggeeData();
                // Added before the detail rows so the page definition row appears at the top of
                // the node.
                PageDefinitionEntry pDefEntry =
                    new PageDefinitionEntry(bce.getURL(), bceData);
                children.add(pDefEntry);

                // Obtain the debuggee data for current binding container
                // First we will try fetching the data from the debug model
                DebuggeeData bcDebugContext = bce.getBCDebugContext();
                // A non-null context lets the short expression run against it; otherwise the
                // name-based static call is built instead.
                if (bcDebugContext != null)
                {
                    children.addAll(evaluateData(evaluator, 
                                                 GET_DEBUG_DETAIL,
                                                 bcDebugContext));
                }
                // Get the data from debuggee if failed to 
                // fetch from the model
                else
                {
                    // The name comes from the container's mName field and is inserted into the
                    // fallback expression, so evaluation depends on that field being readable.
                    String pagedefName =
                        DebuggerEvaluatorUtils.evaluateString(bceData.getField("mName"));
                    String cmd =
                        MessageFormat.format(GET_DEBUG_DETAIL_BY_NAME, pagedefName);
                    // A null context is passed, which is why this expression names its class in
                    // full.
                    children.addAll(evaluateData(evaluator, cmd, null));
                }
            }
            // Binding container node properties
            else if (parentElement instanceof AdfDebuggeeDataDecorator)
            {
                // Nested rows under a decorator expand through the inherited helper rather than a
                // new evaluation.
                AdfDebuggeeDataDecorator adfDebuggeeDataDecorator= (AdfDebuggeeDataDecorator)parentElement;
                children.addAll(getAdfDebuggeeDataChildren(adfDebuggeeDataDecorator,
                        evaluator));
            }

        }
        return children;

    }

    /**
     * Yields an empty list when evaluation returns null or the result lacks an mDebugData field;
     * otherwise it yields one decorator per child of mDebugData, in the order getChildren returns
     * them.
     */
    private List<Element> evaluateData(DebuggerEvaluator evaluator, 
                                       String command, 
                                       DebuggeeData context)
    {
        List<Element> children = new ArrayList<Element>();

        // Evaluate the command and wrap each debug data child
        DebuggeeData debuggeeData =
            evaluateDebuggeeData(evaluator, command, context);
        if (debuggeeData != null)
        {
            DebuggeeData debugData = debuggeeData.getField("mDebugData");
            if (debugData != null)
            {
                for (DebuggeeData data : debugData.getChildren())
                {
                    children.add(new AdfDebuggeeDataDecorator(data, evaluator));
                }
            }
        }
        return children;
    }

    @Override
    public boolean includeValueColumn(Element structureElement, Context context,
                                      DebuggerEvaluator evaluator)
    {
        // display only for binding container node
        return (structureElement instanceof BindingContainerElement);
    }

    @Override
    public List<DataColumn> getAdditionalColumns(Element structureElement,
                                                 Context context,
                                                 DebuggerEvaluator evaluator)
    {
        // enable for only binding container node
        if (structureElement instanceof BindingContainerElement)
        {
            // ADDITIONAL_COLUMNS is inherited from the base provider.
            return ADDITIONAL_COLUMNS;
        }
        return super.getAdditionalColumns(structureElement, context, evaluator);
    }


    /**
     * Row labelled with PAGEDEF and an icon, carrying the page definition URL so the file can be
     * located.
     */
    class PageDefinitionEntry extends LocatableEntry
    {

        private DebuggeeData mDebuggeeData;

        PageDefinitionEntry(URL url, DebuggeeData data)
        {
            super(PAGEDEF, "bindingcontext.png", url);
            if (url != null)
            {
                String path = url.getPath();
                // The value keeps the leading slash: a path of "/a/b/page.xml" yields "/page.xml";
                // with a null URL no value is set.
                setValue(path.substring(path.lastIndexOf("/")));
            }
            mDebuggeeData = data;
        }


        /**
         * Returns the binding container's debuggee data captured at construction, which may be
         * null.
         */
        public Object getData()
        {
            return mDebuggeeData;
        }

    }

}
