package org.ow2.clif.scenario.isac.engine;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.clif.supervisor.api.ClifException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A scenario file: behaviours, each a list of steps run in turn, and a load profile giving each
 * behaviour's population over time.
 * <pre>
 * &lt;scenario&gt;
 *   &lt;behaviour id="shop"&gt;
 *     &lt;sample name="browse" plugin="org.example.Shop" method="browse"&gt;
 *       &lt;param name="page" value="home"/&gt;
 *     &lt;/sample&gt;
 *     &lt;timer duration="500"/&gt;
 *   &lt;/behaviour&gt;
 *   &lt;loadprofile&gt;
 *     &lt;group behaviour="shop"&gt;
 *       &lt;point time="0" population="0"/&gt;
 *       &lt;point time="60" population="10"/&gt;
 *     &lt;/group&gt;
 *   &lt;/loadprofile&gt;
 * &lt;/scenario&gt;
 * </pre>
 * A sample calls a public method of its plugin class (which has a public no-arg constructor),
 * with its parameters as a Map when the method takes one, else with none; its name defaults to
 * the method's. A timer pauses for its duration in ms. A group's points (time in s, population)
 * are joined by straight lines; out of them the population is 0.
 */
final class Scenario {

    final List<Behaviour> behaviours = new ArrayList<Behaviour>();
    /** the time of the profile's last point, in s */
    final double end;

    /**
     * @throws ClifException if the file is missing or malformed
     */
    static Scenario read(String path) throws ClifException {
        if (path == null) {
            throw new ClifException("no scenario file given");
        }
        try {
            return new Scenario(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                    .getDocumentElement());
        } catch (IOException | SAXException | ParserConfigurationException | ReflectiveOperationException
                | IllegalArgumentException e) {
            throw new ClifException("cannot read scenario " + path + ": " + e, e);
        }
    }

    private Scenario(Element root) throws ReflectiveOperationException {
        if (!"scenario".equals(root.getTagName())) {
            throw new IllegalArgumentException("not a scenario");
        }
        Map<String, Behaviour> byId = new HashMap<String, Behaviour>();
        for (Element element : elements(root, "behaviour")) {
            Behaviour behaviour = new Behaviour(element);
            if (byId.put(behaviour.id, behaviour) != null) {
                throw new IllegalArgumentException("two behaviours " + behaviour.id);
            }
            behaviours.add(behaviour);
        }
        double last = 0;
        for (Element group : elements(root, "group")) {
            Behaviour behaviour = byId.get(attribute(group, "behaviour"));
            if (behaviour == null || behaviour.times != null) {
                throw new IllegalArgumentException("no behaviour, or a second profile, for a group");
            }
            behaviour.setProfile(elements(group, "point"));
            last = Math.max(last, behaviour.times[behaviour.times.length - 1]);
        }
        for (Behaviour behaviour : behaviours) {
            if (behaviour.times == null) {
                throw new IllegalArgumentException("no load profile for behaviour " + behaviour.id);
            }
        }
        end = last;
    }

    private static List<Element> elements(Element parent, String tagName) {
        NodeList nodes = parent.getElementsByTagName(tagName);
        List<Element> elements = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }

    private static String attribute(Element element, String name) {
        String value = element.getAttribute(name);
        if (value.isEmpty()) {
            throw new IllegalArgumentException("<" + element.getTagName() + "> has no " + name);
        }
        return value;
    }

    /**
     * A behaviour, and the state of its population during a run, guarded by the engine.
     */
    static final class Behaviour {

        final String id;
        final List<Step> steps = new ArrayList<Step>();
        private double[] times;
        private double[] populations;
        /** factor applied to the profile's population */
        double factor = 1;
        /** the number of sessions started */
        int started;
        /** the number of sessions needed: those of rank below it run, the others are idle */
        int target;

        private Behaviour(Element element) throws ReflectiveOperationException {
            id = attribute(element, "id");
            for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    steps.add(new Step((Element) node));
                }
            }
            if (steps.isEmpty()) {
                throw new IllegalArgumentException("behaviour " + id + " has no step");
            }
        }

        private void setProfile(List<Element> points) {
            if (points.size() < 2) {
                throw new IllegalArgumentException("the profile of " + id + " has fewer than two points");
            }
            times = new double[points.size()];
            populations = new double[points.size()];
            for (int i = 0; i < times.length; i++) {
                times[i] = Double.parseDouble(attribute(points.get(i), "time"));
                populations[i] = Double.parseDouble(attribute(points.get(i), "population"));
                if (i > 0 && !(times[i] > times[i - 1])) {
                    throw new IllegalArgumentException("the profile of " + id + " goes back in time");
                }
            }
        }

        /**
         * @return the profile's population at the given time in s
         */
        double population(double time) {
            for (int i = 1; i < times.length; i++) {
                if (time <= times[i]) {
                    return time < times[i - 1] ? 0
                            : populations[i - 1] + (populations[i] - populations[i - 1]) * (time - times[i - 1])
                                    / (times[i] - times[i - 1]);
                }
            }
            return 0;
        }
    }

    /**
     * A sample (its plugin class and method set) or a timer (its duration set).
     */
    static final class Step {

        final String name;
        final Class<?> plugin;
        private final Method method;
        private final Map<String, String> params = new HashMap<String, String>();
        /** a timer's duration in ms */
        final long duration;

        private Step(Element element) throws ReflectiveOperationException {
            if ("timer".equals(element.getTagName())) {
                name = "timer";
                plugin = null;
                method = null;
                duration = Long.parseLong(attribute(element, "duration"));
                if (duration < 0) {
                    throw new IllegalArgumentException("a negative timer");
                }
            } else if ("sample".equals(element.getTagName())) {
                plugin = Class.forName(attribute(element, "plugin"));
                plugin.getConstructor();
                String methodName = attribute(element, "method");
                method = method(plugin, methodName);
                name = element.hasAttribute("name") ? element.getAttribute("name") : methodName;
                duration = 0;
                for (Element param : elements(element, "param")) {
                    params.put(attribute(param, "name"), param.getAttribute("value"));
                }
            } else {
                throw new IllegalArgumentException("unknown step <" + element.getTagName() + ">");
            }
        }

        private static Method method(Class<?> plugin, String name) throws NoSuchMethodException {
            try {
                return plugin.getMethod(name, Map.class);
            } catch (NoSuchMethodException e) {
                return plugin.getMethod(name);
            }
        }

        boolean isSample() {
            return method != null;
        }

        /**
         * Calls the sample's method on the plugin instance, with its parameters if it takes them.
         */
        Object call(Object instance) throws ReflectiveOperationException {
            return method.getParameterCount() == 0 ? method.invoke(instance)
                    : method.invoke(instance, Collections.unmodifiableMap(params));
        }
    }
}
