/**
 * JAXB binds this package's classes through fields, not accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
